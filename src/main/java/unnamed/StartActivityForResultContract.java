/*
 * Activity result contract that launches the given Intent unchanged and wraps the returned result
 * code and data Intent in an ActivityResult. The Intent passed in is returned as is, so any extras
 * the caller set reach the launched activity.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

public final class StartActivityForResultContract extends ActivityResultContract<Intent, ActivityResult> {
    public static final Companion Companion = new Companion(null);

    @Override
    public Intent createIntent(Context context, Intent input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        return input;
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }

    /**
     * Empty companion holder. The marker-taking constructor just delegates to the private one so
     * that the static Companion field can be created.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
