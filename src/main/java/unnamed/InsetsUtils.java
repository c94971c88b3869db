/*
 * Reads the bottom and top system-bar insets, in pixels, from platform WindowInsets by converting
 * them to the AndroidX compat form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

public final class InsetsUtils {
    public static final int getBottomInset(WindowInsets $this$bottomInset) {
        Intrinsics.checkNotNullParameter($this$bottomInset, "<this>");

        // systemBars() groups the status, navigation and caption bars, so whichever of them covers
        // the bottom edge counts; zero when none does.
        return WindowInsetsCompat.toWindowInsetsCompat($this$bottomInset)
                .getInsets(WindowInsetsCompat.Type.systemBars())
                .bottom;

    }

    /**
     * The top edge of the system bars (the status bar), read the same way.
     */
    public static final int getTopInset(WindowInsets $this$topInset) {
        Intrinsics.checkNotNullParameter($this$topInset, "<this>");

        return WindowInsetsCompat.toWindowInsetsCompat($this$topInset)
                .getInsets(WindowInsetsCompat.Type.systemBars())
                .top;
    }
}
