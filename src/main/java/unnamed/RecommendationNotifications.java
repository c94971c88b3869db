/*
 * Posts recommendation notifications on the recommendations channel through a shared singleton.
 * showBoomixNotification shows a fixed promotion with a bundled icon. showEntityNotification shows
 * a tracklist entity with its cover, a tap action that opens it and an Add button that opens and
 * likes it. Both post under id 103, so a newer recommendation replaces the one already shown, and
 * both then pass the uuid and type to the notification statistics.
 */
package unnamed;

import ru.pelraro.moosic.ui.main.MainActivity;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.types.Tracklist;

public final class RecommendationNotifications extends NotificationChannelWrapper {

    public static final RecommendationNotifications instance = new RecommendationNotifications();

    private RecommendationNotifications() {
        // Built once at class load, so App2.getApp() must be ready by then.
        super("recommendations", App2.getApp().getString(R.string.recommendations));
    }

    public final void showBoomixNotification(String notificationUuid, String notificationTitle, String notificationText) {
        Intrinsics.checkNotNullParameter(notificationUuid, "notificationUuid");
        Intrinsics.checkNotNullParameter(notificationTitle, "notificationTitle");
        Intrinsics.checkNotNullParameter(notificationText, "notificationText");
        NotificationManagerCompat notificationManager2 = NotificationManagerCompat.from(App2.getApp());
        Intrinsics.checkNotNullExpressionValue(notificationManager2, "from(app())");
        NotificationManagerCompat notificationManager = notificationManager2;
        NotificationCompat.Builder builder = createInfo(notificationManager);

        Intent intent = new Intent(App2.getApp(), MainActivity.class);
        intent.setAction("com.uma.musicvl.OPEN_BOOMIX");
        intent.putExtra("notification_uuid", notificationUuid);
        // The type is fixed to recommend_boomix, the same value reported after posting.
        intent.putExtra("notification_type", "recommend_boomix");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // One-shot and immutable: the tap can fire it only once, and its extras cannot be changed
        // by whoever fires it.
        PendingIntent pendingIntent = PendingIntent.getActivity(App2.getApp(), 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        // The drawable must exist, because checkNotNull throws if getDrawable returns null. It is
        // rendered to a bitmap at its intrinsic size to serve as the large icon.
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(App2.getApp(), R.drawable.ic_boomix);
        Intrinsics.checkNotNull(drawable);
        Bitmap bitmapIcon = BitmapUtils.drawableToBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        // Expires after 14400000 ms, which is four hours, and alerts only once per id.
        builder
                .setSmallIcon(R.drawable.ic_notification_16)
                .setContentTitle(notificationTitle)
                .setContentText(notificationText)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationText))
                .setLargeIcon(bitmapIcon)
                .setTimeoutAfter(14400000L)
                .setOnlyAlertOnce(true)
                .setContentIntent(pendingIntent);
        notificationManager.notify(103, builder.build());
        App2.getAnalytics().getNotificationStatistics().sendNotificationClick(notificationUuid, "recommend_boomix");
    }

    public final void showEntityNotification(String notificationUuid, String notificationType, String notificationTitle, String notificationText, Tracklist.Type entityType, long entityId, String entityServerId, Bitmap entityCover) {
        Intrinsics.checkNotNullParameter(notificationType, "notificationType");
        Intrinsics.checkNotNullParameter(notificationTitle, "notificationTitle");
        Intrinsics.checkNotNullParameter(notificationText, "notificationText");
        Intrinsics.checkNotNullParameter(entityType, "entityType");
        Intrinsics.checkNotNullParameter(entityServerId, "entityServerId");
        Intrinsics.checkNotNullParameter(entityCover, "entityCover");
        NotificationManagerCompat notificationManager2 = NotificationManagerCompat.from(App2.getApp());
        Intrinsics.checkNotNullExpressionValue(notificationManager2, "from(app())");
        NotificationManagerCompat notificationManager = notificationManager2;
        NotificationCompat.Builder builder = createInfo(notificationManager);

        // The data URI encodes the type, entity type and id. Intent matching compares data, so
        // intents for different entities stay separate PendingIntents even though all use request
        // code 0.
        Uri entityUri = Uri.fromParts("moosic", "//notification/recommendation?type=" + notificationType + "&entityType=" + entityType + "&entityId=" + entityId, null);
        Intent intentToOpen = new Intent(App2.getApp(), MainActivity.class);
        intentToOpen.setAction("com.uma.musicvl.OPEN_ENTITY");
        intentToOpen.setData(entityUri);
        intentToOpen.putExtra("notification_uuid", notificationUuid);
        intentToOpen.putExtra("notification_type", notificationType);
        intentToOpen.putExtra("entity_id", entityId);
        intentToOpen.putExtra("entity_server_id", entityServerId);
        // entity_type is stored as the Tracklist.Type object itself, while the URI carries its
        // string form.
        intentToOpen.putExtra("entity_type", entityType);
        intentToOpen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntentToOpen = PendingIntent.getActivity(App2.getApp(), 0, intentToOpen, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        // Has the same extras as the open intent but a different action, so it is a separate
        // PendingIntent and MainActivity can tell a like from a plain open.
        Intent intentToLike = new Intent(App2.getApp(), MainActivity.class);
        intentToLike.setAction("com.uma.musicvl.OPEN_AND_LIKE_ENTITY");
        intentToLike.setData(entityUri);
        intentToLike.putExtra("notification_uuid", notificationUuid);
        intentToLike.putExtra("notification_type", notificationType);
        intentToLike.putExtra("entity_id", entityId);
        intentToLike.putExtra("entity_server_id", entityServerId);
        intentToLike.putExtra("entity_type", entityType);
        intentToLike.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntentToLike = PendingIntent.getActivity(App2.getApp(), 0, intentToLike, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        // The tap opens the entity; the Add action fires the like intent.
        builder.setSmallIcon(R.drawable.ic_notification_16).setContentTitle(notificationTitle).setContentText(notificationText).setStyle(new NotificationCompat.BigTextStyle().bigText(notificationText)).setLargeIcon(entityCover).setOnlyAlertOnce(true).setTimeoutAfter(14400000L).setContentIntent(pendingIntentToOpen).addAction(0, App2.getApp().getString(R.string.add), pendingIntentToLike);
        // Uses the same id 103 as showBoomixNotification, so either notification replaces the
        // other.
        notificationManager.notify(103, builder.build());
        App2.getAnalytics().getNotificationStatistics().sendNotificationClick(notificationUuid, notificationType);
    }
}
