/*
 * A single shared instance sends the user to the system's notification settings for the app that
 * owns the given context, by building an intent that names this package and starting it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/** Opens the system screen of the app's notification settings. */
public final class NotificationSettingsOpener {
    public static final NotificationSettingsOpener INSTANCE = new NotificationSettingsOpener();

    private NotificationSettingsOpener() {
    }

    public final void openNotificationSettings(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an activity,
        // such as the application context.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
