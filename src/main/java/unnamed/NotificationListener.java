/*
 * Callback contract for posting a notification by id and switching foreground state per id.
 */
package unnamed;

import android.app.Notification;

public interface NotificationListener {

    void onNotificationPosted(int id, Notification notification, boolean ongoing);

    void setForeground(int id, boolean enable);
}
