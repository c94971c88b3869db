/*
 * Static notify and cancel helpers for a NotificationListener, both with empty bodies.
 */
package unnamed;

import android.app.Notification;

public final class NotificationHelper {
    public static void notify(NotificationListener thiz, int id, Notification notification, boolean method){}

    public static void cancel(NotificationListener thiz, int id, boolean method) {}
}
