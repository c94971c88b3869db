/*
 * Installs a two-argument callback as a view's window insets listener and asks the view to apply
 * insets right away.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsExtensions {
    /**
     * Calls f with the view and insets, then returns the same insets object, so the callback
     * observes them without changing what the listener returns.
     */
    private static final WindowInsets dispatchInsets(final Function2 f, final View view, final WindowInsets insets) {
        Intrinsics.checkNotNullParameter(f, "$f");
        Intrinsics.checkNotNullExpressionValue(view, "v");
        Intrinsics.checkNotNullExpressionValue(insets, "insets");
        f.invoke(view, insets);
        return insets;
    }

    public static final void applyWindowInsetsListener(final View view, final Function2<? super View, ? super WindowInsets, Unit> f) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(f, "f");
        view.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public final WindowInsets onApplyWindowInsets(View v, WindowInsets windowInsets) {
                return dispatchInsets(f, v, windowInsets);
            }
        });
        // Requesting insets at once makes the new listener run for the current insets instead of
        // waiting for the next change.
        view.requestApplyInsets();
    }
}
