/*
 * Builds themed drawables for cards: two stroked, rounded backgrounds that share stroke width,
 * corner radius, border colour and accent tint but differ in drawable resource and layer inset,
 * and two icons coloured with a colour filter. The pixel sizes are computed once, when the class
 * loads, from Resources.getSystem(), so they follow the system display metrics rather than those
 * of the context passed in.
 */
package unnamed;

import android.content.res.Resources;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

public final class CardDrawables {
    public static final CardDrawables INSTANCE = new CardDrawables();
    /**
     * Rounded because the stroke width is passed on as an int; a 2.1 px result becomes 2.
     */
    private static final int STROKE_WIDTH = Math.round(DimenUtils.dpToPx(Resources.getSystem(), 0.7f));
    private static final float CORNER_RADIUS = DimenUtils.dpToPx(Resources.getSystem(), 12);
    private static final int INSET = DimenUtils.dpToPx(Resources.getSystem(), 8);
    private static final int PADDING = DimenUtils.dpToPx(Resources.getSystem(), 16);

    private CardDrawables() {
    }

    public static final StrokedLayerDrawable createPrimaryBackground(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int strokeWidth = STROKE_WIDTH;
        int strokeColor = ContextExtKt.resolveThemeColor(context, AttrIds2.borderColor);
        StrokedLayerDrawable background = new StrokedLayerDrawable(context, 0, strokeWidth, strokeColor, CORNER_RADIUS);
        background.setDrawableRes(DrawableIds.DRAWABLE_PRIMARY);
        background.setTintColor(ContextExtKt.resolveThemeColor(context, AttrIds2.accentColor));
        // Insets layer 1 by 8 dp on every side; the secondary background keeps that layer flush
        // with zero insets.
        background.setLayerInset(1, INSET, INSET, INSET, INSET);
        return background;
    }

    public static final Drawable tintedIcon(Context context, Integer overrideColor) {
        Intrinsics.checkNotNullParameter(context, "context");
        Drawable icon = ContextExtKt.getDrawableCompat2(context, DrawableIds.DRAWABLE_ICON);
        // Returns null when the icon cannot be loaded; a null overrideColor returns the icon
        // untinted.
        if (icon != null) {
            if (overrideColor != null) {
                int colorValue = overrideColor.intValue();
                // mutate() comes first so the filter applies to this instance only and does not
                // spread to other drawables sharing the same resource state.
                icon.mutate();
                // SRC_IN paints the icon a solid colorValue while keeping its own alpha shape.
                icon.setColorFilter(new PorterDuffColorFilter(colorValue, PorterDuff.Mode.SRC_IN));
            }
        } else {
            icon = null;
        }
        return icon;
    }

    public static Drawable tintedIcon(Context context, Integer num, int i, Object obj) {
        // Default-argument bridge: when bit 2 of i is set, the caller left out overrideColor and
        // it becomes null; obj is ignored.
        if ((i & 2) != 0) {
            num = null;
        }
        return tintedIcon(context, num);
    }

    public static final Drawable createAccentIcon(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Drawable icon = ContextExtKt.getDrawableCompat2(context, DrawableIds.DRAWABLE_CHECK);
        if (icon != null) {
            icon.mutate();
            // MULTIPLY scales the icon's own colours by the accent colour instead of replacing
            // them as SRC_IN would.
            icon.setColorFilter(ContextExtKt.resolveThemeColor(context, AttrIds2.accentColor), PorterDuff.Mode.MULTIPLY);
        } else {
            icon = null;
        }
        return icon;
    }

    public static final StrokedLayerDrawable createSecondaryBackground(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int strokeWidth = STROKE_WIDTH;
        int strokeColor = ContextExtKt.resolveThemeColor(context, AttrIds2.borderColor);
        StrokedLayerDrawable background = new StrokedLayerDrawable(context, 0, strokeWidth, strokeColor, CORNER_RADIUS);
        background.setDrawableRes(DrawableIds.DRAWABLE_SECONDARY);
        background.setTintColor(ContextExtKt.resolveThemeColor(context, AttrIds2.accentColor));
        background.setLayerInset(1, 0, 0, 0, 0);
        return background;
    }
}
