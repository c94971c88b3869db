/*
 * Posts a notification on the free-version restriction channel for three cases: skips, shuffler
 * only, and skips exceeded. Each public method loads its localized text and passes it to
 * showMessage. showMessage builds the notification from the inherited createInfo builder, titles
 * it with the restriction label, and opens MainActivity with an EXPAND_PLAYER action when tapped.
 */
package ru.pelraro.moosic.ui.subscription;

import android.app.PendingIntent;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.uma.musicvl.R;

import ru.pelraro.moosic.ui.main.MainActivity;

import unnamed.App2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.NotificationChannelWrapper;

public final class InteractiveRestrictionNotificationManager extends NotificationChannelWrapper {
    public static final InteractiveRestrictionNotificationManager INSTANCE = new InteractiveRestrictionNotificationManager();

    private InteractiveRestrictionNotificationManager() {
        // The channel id string and the localized free-version restriction label go to the
        // superclass.
        super("interactive_restriction", App2.getApp().getString(R.string.free_version_restriction));
    }

    public final void showSkipsRestriction() {
        String string = App2.getApp().getString(R.string.free_version_restriction_notification_skips);
        Intrinsics.checkNotNullExpressionValue(string, "app().getString(R.string…ction_notification_skips)");
        showMessage(string);
    }

    public final void showShufflerOnlyRestriction() {
        String string = App2.getApp().getString(R.string.free_version_restriction_notification_shuffler_only);
        Intrinsics.checkNotNullExpressionValue(string, "app().getString(R.string…tification_shuffler_only)");
        showMessage(string);
    }

    public final void showSkipsExceededRestriction() {
        String string = App2.getApp().getString(R.string.free_version_restriction_notification_skips_exceeded);
        Intrinsics.checkNotNullExpressionValue(string, "app().getString(R.string…ification_skips_exceeded)");
        showMessage(string);
    }

    private final void showMessage(String str) {
        NotificationManagerCompat from = NotificationManagerCompat.from(App2.getApp());
        Intrinsics.checkNotNullExpressionValue(from, "from(app())");
        NotificationCompat.Builder builder = createInfo(from);
        Intent intent = new Intent(App2.getApp(), MainActivity.class);
        // The EXPAND_PLAYER action sets this tap target apart from a plain launch of MainActivity.
        intent.setAction("com.uma.musicvl.EXPAND_PLAYER");
        // 67108864 is PendingIntent.FLAG_IMMUTABLE
        PendingIntent activity = PendingIntent.getActivity(App2.getApp(), 0, intent, 67108864);

        // The same text fills both the collapsed content line and the expanded big-text style, so
        // a long message can still be read in full when expanded.
        builder.setSmallIcon(R.drawable.ic_notification_16)
                .setContentTitle(App2.getApp().getString(R.string.free_version_restriction)).setContentText(str)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(str))
                .setTimeoutAfter(14400000L)
                .setContentIntent(activity);
        // This uses the same id 102 as BackgroundRestrictionNotificationManager, so each call
        // replaces any restriction notification already shown. The system removes it on its own
        // after 14,400,000 ms, which is four hours.
        from.notify(102, builder.build());
    }
}
