/*
 * Builds the intent that opens an app's shortcut: it checks that both arguments are non-null, then
 * delegates to ShortcutActivity's companion.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

import com.vk.superapp.browser.internal.ui.shortcats.ShortcutActivity;

public final class ShortcutIntentFactory implements IntentFactory {
    @Override
    public Intent createIntent(Context context, AppInfo2 app) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(app, "app");
        return ShortcutActivity.Companion.createIntent(context, app);
    }
}
