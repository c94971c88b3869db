/*
 * Static pass-throughs that read and write the start and end margins of a
 * ViewGroup.MarginLayoutParams by calling the matching methods on the given params.
 */
package unnamed;

import android.view.ViewGroup;

public final class MarginCompat {

    public static void setMarginEnd(ViewGroup.MarginLayoutParams layoutParams,
                                    int marginEnd) {
        layoutParams.setMarginEnd(marginEnd);
    }

    public static void setMarginStart(ViewGroup.MarginLayoutParams layoutParams,
                                      int marginStart) {
        layoutParams.setMarginStart(marginStart);
    }

    public static int getMarginStart(ViewGroup.MarginLayoutParams layoutParams) {
        return layoutParams.getMarginStart();
    }

    public static int getMarginEnd(ViewGroup.MarginLayoutParams layoutParams) {
        return layoutParams.getMarginEnd();
    }
}
