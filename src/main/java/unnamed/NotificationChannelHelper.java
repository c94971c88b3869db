/*
 * Creates a notification channel on API level 26 and above and does nothing on older versions.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/** Helper for creating notification channels. */
@SuppressLint("InlinedApi")
public final class NotificationChannelHelper {

	public static void createChannel(Context context, String channelId, int nameResId,
	                                 int descResId, int importance) {
		// NotificationChannel was introduced in API level 26
		if (MathUtils.SDK_INT >= 26) {
			NotificationManager notificationManager = Preconditions.checkNotNull((NotificationManager)
					context.getSystemService(Context.NOTIFICATION_SERVICE));
			NotificationChannel channel = new NotificationChannel(channelId, context.getString(nameResId),
					importance);
			// A descResId of 0 means the channel gets no description.
			if (descResId != 0) {
				channel.setDescription(context.getString(descResId));
			}
			// Calling this again with the same channelId does not create a duplicate channel.
			notificationManager.createNotificationChannel(channel);
		}
	}
}
