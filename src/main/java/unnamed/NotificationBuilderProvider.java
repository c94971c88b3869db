package unnamed;

import android.app.Notification;

/**
 * Supplies an Android Notification.Builder for callers to configure.
 */
public interface NotificationBuilderProvider {

    Notification.Builder getBuilder();
}
