/*
 * Shows one notification telling the user that background playback is restricted, and removes it
 * again. showNotification builds the notification from the inherited createInfo builder and picks
 * the description by whether the profile has a subscription. It posts the notification under id
 * 102, then passes the same title and text to showCarServiceNotification. That method copies them
 * into the player statistics' custom error message, but only while the car media browser service
 * is listed as running. dismissNotification undoes both parts, and the single instance is reached
 * through INSTANCE.
 */
package ru.pelraro.moosic.ui.subscription;

import ru.pelraro.moosic.ui.main.MainActivity;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Intent;

import com.uma.musicvl.R;

import java.util.Iterator;
import java.util.List;

import ru.pelraro.moosic.auto.MyCarMediaBrowserService;

import unnamed.App2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.NotificationChannelWrapper;

public final class BackgroundRestrictionNotificationManager extends NotificationChannelWrapper {
    public static final BackgroundRestrictionNotificationManager INSTANCE = new BackgroundRestrictionNotificationManager();

    private BackgroundRestrictionNotificationManager() {
        // The channel id string and the localized subscription label go to the superclass, and
        // createInfo later builds on them.
        super("background_restriction", App2.getApp().getString(R.string.subscription));
    }

    public final void showNotification() {
        NotificationManagerCompat from = NotificationManagerCompat.from(App2.getApp());
        NotificationCompat.Builder builder = createInfo(from);
        // 67108864 is PendingIntent.FLAG_IMMUTABLE
        PendingIntent activity = PendingIntent.getActivity(App2.getApp(), 0, new Intent(App2.getApp(), MainActivity.class), 67108864);

        // The first description is used when there is no subscription, otherwise the second.
        int i = App2.getProfileVersion().getSubscription().isAbsent() ? R.string.restriction_background_description_1 : R.string.restriction_background_description_2;
        String string = App2.getApp().getString(R.string.restriction_background_title);
        String string2 = App2.getApp().getString(i);
        // setTimeoutAfter(14400000L) lets the system remove the notification after 14,400,000 ms,
        // which is four hours, if nobody dismisses it first.
        builder.setSmallIcon(R.drawable.ic_notification_16)
                .setContentTitle(string)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(string2))
                .setTimeoutAfter(14400000L)
                .setContentIntent(activity);
        // InteractiveRestrictionNotificationManager posts under the same id 102, so whichever
        // manager notifies last replaces the other's notification.
        from.notify(102, builder.build());

        showCarServiceNotification(string, string2);
    }

    // Repeats the message through the background restrictions when the car media service is running
    private final void showCarServiceNotification(String str, String str2) {
        ActivityManager activityManager;
        // A result that is not an ActivityManager is handled the same as null, and nothing is sent
        // on.
        Object systemService = App2.getApp().getSystemService("activity");

        if (systemService instanceof ActivityManager) {
            activityManager = (ActivityManager) systemService;
        } else {
            activityManager = null;
        }
        if (activityManager == null) {
            return;
        }

        // Integer.MAX_VALUE asks for every listed service. The loop stops at the first one whose
        // class name equals MyCarMediaBrowserService, so the message is set at most once, and an
        // empty list leaves it untouched.
        List<ActivityManager.RunningServiceInfo> runningServices = activityManager.getRunningServices(Integer.MAX_VALUE);
        Iterator<ActivityManager.RunningServiceInfo> iterator = runningServices.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return;
            }
            ActivityManager.RunningServiceInfo next = iterator.next();
            if (Intrinsics.areEqual(MyCarMediaBrowserService.class.getName(), next.service.getClassName())) {
                // The title and the description are joined with a newline into one message.
                App2.getPlayer().getPlayerStatistics().setCustomErrorMessage(str + '\n' + str2, 4);
                return;
            }
        }
    }

    public final void dismissNotification() {
        NotificationManagerCompat from = NotificationManagerCompat.from(App2.getApp());
        Intrinsics.checkNotNullExpressionValue(from, "from(app())");
        // Cancelling id 102 also removes a notification posted by
        // InteractiveRestrictionNotificationManager, since both use that id.
        from.cancel(102);
        // Clears the message that showCarServiceNotification may have set, whether or not the
        // service was running.
        App2.getPlayer().getPlayerStatistics().setCustomErrorMessage(null);
    }
}
