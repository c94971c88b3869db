/*
 * Tints a drawable in place with a PorterDuff color filter. A second entry replaces the mode with
 * SRC_IN when the caller left that argument at its default.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

public final class DrawableTintUtils {
    // Default-argument bridge: bit 2 of the mask selects SRC_IN as the mode.
    public static Drawable applyTintDefault(final Drawable drawable, final int color, PorterDuff.Mode mode, final int mask, final Object marker) {
        if ((mask & 0x2) != 0x0) {
            mode = PorterDuff.Mode.SRC_IN;
        }
        return applyTint(drawable, color, mode);
    }
    
    public static final Drawable applyTint(final Drawable drawable, final int color, final PorterDuff.Mode mode) {
        Intrinsics.checkNotNullParameter(drawable, "<this>");
        Intrinsics.checkNotNullParameter(mode, "mode");
        // mutate() runs first so the filter stays on this drawable and does not reach others
        // sharing its constant state. The same instance is returned, so calls can be chained.
        drawable.mutate();
        drawable.setColorFilter(new PorterDuffColorFilter(color, mode));
        return drawable;
    }
}
