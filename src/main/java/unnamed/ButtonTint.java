/*
 * Builds a focus-aware background drawable. Fill and stroke colours for the focused and default
 * states go into two ColorStateLists, which are applied to the tintedBackground drawable when it
 * is a GradientDrawable. createBackground$default first fills in each colour whose mask bit is set
 * from theme attributes, then delegates to createBackground.
 */
package unnamed;

import android.content.res.Resources;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public final class ButtonTint {

    public static final ButtonTint INSTANCE = new ButtonTint();
    /**
     * Half a dp, converted with the system display metrics rather than a context's and then
     * rounded; at density 2 this gives 1 px.
     */
    private static final int strokeWidth = Math.round(DimenUtils.dpToPx(Resources.getSystem(), 0.5f));
    /**
     * Rows are matched in order, so the focused row wins first. A state set holding only 0 matches
     * any state, which makes the second row the fallback.
     */
    private static final int[][] stateList = {new int[]{android.R.attr.state_focused}, new int[]{0}};

    private ButtonTint() {
    }

    private final Drawable buildDrawable(Context context, int drawable, int fillFocused, int fillDefault, int strokeFocused, int strokeDefault) {
        ColorStateList colorStateList2 = new ColorStateList(
                stateList,
                new int[]{fillFocused, fillDefault}
        );
        ColorStateList colorStateList = new ColorStateList(
                stateList,
                new int[]{strokeFocused, strokeDefault}
        );
        Drawable background = ContextExtKt.getDrawableCompat2(context, drawable);
        // Any other drawable type is returned as loaded, without tint or stroke.
        GradientDrawable gradientDrawable = background instanceof GradientDrawable ? (GradientDrawable) background : null;
        if (gradientDrawable != null) {
            gradientDrawable.setColor(colorStateList2);
            gradientDrawable.setStroke(strokeWidth, colorStateList);
        }
        return background;
    }

    public static Drawable createBackground$default(ButtonTint instance, Context context, int focusedFill,
                                             int defaultFill, int focusedStroke, int defaultStroke, int mask, Object marker) {
        // Mask bits 2, 4, 8 and 16 select defaults for the four colour arguments in order. For
        // example, mask 6 replaces both fills with the background theme colour but keeps the given
        // stroke colours.
        int colorPrimary = (mask & 2) != 0 ?
                ContextExtKt.resolveThemeColor(context, ThemeColorAttrs.background) :
                focusedFill;
        int colorSecondary = (mask & 4) != 0 ?
                ContextExtKt.resolveThemeColor(context, ThemeColorAttrs.background) :
                defaultFill;
        int colorPrimaryVariant = (mask & 8) != 0 ?
                ContextExtKt.resolveThemeColor(context, ThemeColorAttrs.focusedStroke) :
                focusedStroke;
        int colorPrimaryReverse = (mask & 16) != 0 ?
                ContextExtKt.resolveThemeColor(context, ThemeColorAttrs.stroke) :
                defaultStroke;
        return instance.createBackground(context, colorPrimary, colorSecondary, colorPrimaryVariant,
                colorPrimaryReverse);
    }

    /**
     * The arguments are, in order, focused fill, default fill, focused stroke and default stroke,
     * and they are passed to buildDrawable in that order.
     */
    public final Drawable createBackground(Context context, int colorPrimary, int colorSecondary, int colorPrimaryVariant, int colorPrimaryReverse) {
        Intrinsics.checkNotNullParameter(context, "context");
        return buildDrawable(context, DrawableResourceIds.tintedBackground, colorPrimary, colorSecondary, colorPrimaryVariant, colorPrimaryReverse);
    }

}
