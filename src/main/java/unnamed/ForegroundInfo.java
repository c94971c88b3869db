package unnamed;

import android.app.Notification;

/**
 * Holds the notification id, the {@link Notification} and the foreground service type
 * used when posting a foreground notification.
 */
public final class ForegroundInfo {
    /**
     * Immutable holder: all three values are fixed at construction.
     */
    private final int notificationId;
    private final Notification notification;
    private final int foregroundServiceType;

    /**
     * @param notificationId The notification id as specified by {@link Notification}
     * @param notification   The {@link Notification} to post
     */
    public ForegroundInfo(int notificationId, Notification notification) {
        // The foreground service type defaults to 0.
        this(notificationId, notification, 0);
    }

    public ForegroundInfo(
            int notificationId,
            Notification notification,
            int foregroundServiceType) {
        this.notificationId = notificationId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }
    /**
     * @return The notification id as specified by {@link Notification}
     */
    public int getNotificationId() {
        return notificationId;
    }

    /**
     * Equal only when the id, the service type and the notification all match. The notification
     * must be non-null, or this throws.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ForegroundInfo that = (ForegroundInfo) o;

        if (notificationId != that.notificationId) {
            return false;
        }
        if (foregroundServiceType != that.foregroundServiceType) {
            return false;
        }
        return notification.equals(that.notification);

    }

    /**
     * Hashes the same three fields that equals compares, so equal objects share a hash code. A
     * null notification throws here as well.
     */
    @Override
    public int hashCode() {
        int result = notificationId;
        result = 31 * result + foregroundServiceType;
        result = 31 * result + notification.hashCode();
        return result;
    }

    /**
     * @return The {@link Notification} to post
     */
    public Notification getNotification() {
        return notification;
    }

    public int getForegroundServiceType() {
        return foregroundServiceType;
    }

    @Override
    public String toString() {
        return "ForegroundInfo{"
                + "mNotificationId="
                + notificationId
                + ", mForegroundServiceType="
                + foregroundServiceType
                + ", mNotification="
                + notification
                + '}';
    }
}
