/*
 * Posts and removes a single notification that opens an external link in MainActivity, on a
 * channel set up through the shared singleton instance. Showing it builds one open intent,
 * attaches that intent to both the tap and a button, and posts it under id 106. cancelNotification
 * uses the same id to remove it.
 */
package unnamed;

import ru.pelraro.moosic.ui.main.MainActivity;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.content.Intent;

import com.uma.musicvl.R;


public final class ExternalImportNotifications extends NotificationChannelWrapper {

    public static final ExternalImportNotifications instance = new ExternalImportNotifications();

    private ExternalImportNotifications() {
        // Uses channel id external_import_done, named from the service_notifications string; the
        // instance is built at class load, so App2.getApp() must already be available then.
        super("external_import_done", App2.getApp().getString(R.string.service_notifications));
    }

    public final void showExternalLinkNotification(String notificationUuid, String notificationType, String notificationTitle, String notificationText, String externalLink) {
        Intrinsics.checkNotNullParameter(notificationType, "notificationType");
        Intrinsics.checkNotNullParameter(notificationTitle, "notificationTitle");
        Intrinsics.checkNotNullParameter(notificationText, "notificationText");
        Intrinsics.checkNotNullParameter(externalLink, "externalLink");

        NotificationManagerCompat notificationManager2 = NotificationManagerCompat.from(App2.getApp());
        Intrinsics.checkNotNullExpressionValue(notificationManager2, "from(app())");
        NotificationManagerCompat notificationManager = notificationManager2;
        NotificationCompat.Builder builder = createInfo(notificationManager);

        Intent intentToOpen = new Intent(App2.getApp(), MainActivity.class);
        intentToOpen.setAction("com.uma.musicvl.OPEN_EXTERNAL_LINK");
        intentToOpen.putExtra("notification_uuid", notificationUuid);
        intentToOpen.putExtra("external_link", externalLink);
        // CLEAR_TOP brings an existing MainActivity forward and drops the activities above it.
        intentToOpen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the intent fire only once. Because the tap and the go_over button
        // share it, whichever is used first consumes it. FLAG_IMMUTABLE keeps its extras fixed.
        PendingIntent pendingIntentToOpen = PendingIntent.getActivity(App2.getApp(), 0, intentToOpen, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        // setTimeoutAfter removes the notification after 14400000 ms, which is four hours.
        // setOnlyAlertOnce stops a re-post under the same id from alerting again.
        builder.setSmallIcon(R.drawable.ic_notification_16).setContentTitle(notificationTitle).setContentText(notificationText).setStyle(new NotificationCompat.BigTextStyle().bigText(notificationText)).setOnlyAlertOnce(true).setTimeoutAfter(14400000L).setContentIntent(pendingIntentToOpen).addAction(0, App2.getApp().getString(R.string.go_over), pendingIntentToOpen);
        notificationManager.notify(106, builder.build());
        App2.getAnalytics().getNotificationStatistics().sendNotificationClick(notificationUuid, notificationType);
    }

    public final void cancelNotification() {
        NotificationManagerCompat notificationManager2 = NotificationManagerCompat.from(App2.getApp());
        Intrinsics.checkNotNullExpressionValue(notificationManager2, "from(app())");
        notificationManager2.cancel(106);
    }
}
