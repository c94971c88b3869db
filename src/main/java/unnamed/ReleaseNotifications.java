/*
 * Builds and posts the new-release notification. The single instance registers the "new_music"
 * channel once. showNotification takes a builder from createInfo, points its tap at MainActivity
 * through a PendingIntent that carries the album, and posts it under one fixed id. A later release
 * therefore replaces the notification shown before it.
 */
package unnamed;

import ru.pelraro.moosic.ui.main.MainActivity;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.types.Tracklist;

/**
 * The new-release notification on the "new_music" channel: the album's cover, the push's title and
 * text; a tap opens the album in MainActivity, as a recommendation notification opens its entity.
 */
public final class ReleaseNotifications extends NotificationChannelWrapper {

    /**
     * The only instance; the private constructor below keeps it that way, so the channel is set up
     * once for the process.
     */
    public static final ReleaseNotifications instance = new ReleaseNotifications();

    private ReleaseNotifications() {
        // The channel id is fixed and the channel's visible name comes from the app's strings, so
        // the name follows the device language.
        super("new_music", App2.getApp().getString(R.string.new_music));
    }

    public final void showNotification(String notificationUuid, String notificationTitle, String notificationText, long albumId, String albumServerId, Bitmap albumCover) {
        // Only the title and text are checked for null here.
        Intrinsics.checkNotNullParameter(notificationTitle, "notificationTitle");
        Intrinsics.checkNotNullParameter(notificationText, "notificationText");
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(App2.getApp());
        NotificationCompat.Builder builder = createInfo(notificationManager);

        // The entity goes into the URI as well as the extras, so intents for different albums
        // differ in their data. With albumId 42 the scheme-specific part ends in "entityId=42".
        Uri entityUri = Uri.fromParts("moosic", "//notification/new_release?entityType=" + Tracklist.Type.ALBUM + "&entityId=" + albumId, null);
        Intent intentToOpen = new Intent(App2.getApp(), MainActivity.class);
        intentToOpen.setAction("com.uma.musicvl.OPEN_ENTITY");
        intentToOpen.setData(entityUri);
        intentToOpen.putExtra("notification_uuid", notificationUuid);
        intentToOpen.putExtra("notification_type", "new_release");
        intentToOpen.putExtra("entity_id", albumId);
        intentToOpen.putExtra("entity_server_id", albumServerId);
        intentToOpen.putExtra("entity_type", Tracklist.Type.ALBUM);
        // CLEAR_TOP reuses a MainActivity already in the task and drops the screens above it, so a
        // tap does not stack a new copy.
        intentToOpen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 is shared by every release, so only the URI data separates one album's
        // PendingIntent from another's. UPDATE_CURRENT refreshes the extras when the same album
        // comes again.
        PendingIntent pendingIntentToOpen = PendingIntent.getActivity(App2.getApp(), 0, intentToOpen, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // 14400000 ms is 4 hours, after which the notification dismisses itself. OnlyAlertOnce
        // keeps updates under the same id from sounding again.
        builder.setSmallIcon(R.drawable.ic_notification_16).setContentTitle(notificationTitle).setContentText(notificationText).setStyle(new NotificationCompat.BigTextStyle().bigText(notificationText)).setLargeIcon(albumCover).setOnlyAlertOnce(true).setTimeoutAfter(14400000L).setContentIntent(pendingIntentToOpen);
        // Id 104 is fixed, so each new release replaces the previous new-release notification
        // rather than adding one.
        notificationManager.notify(104, builder.build());
        App2.getAnalytics().getNotificationStatistics().sendNotificationClick(notificationUuid, "new_release");
    }
}
