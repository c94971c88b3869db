/*
 * Static helpers that pass tinting, hotspot, theme, inflation, layout-direction and mirroring
 * calls straight to the platform Drawable methods, with no API-level checks. wrap returns its
 * argument unchanged. unwrap is the only helper with any logic: it peels one DrawableHolder layer
 * and otherwise hands back the drawable as given.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class DrawableTint {
    public static void setTint(Drawable drawable, int tintColor) {
        drawable.setTint(tintColor);
    }

    public static void clearColorFilter(Drawable drawable) {
        drawable.clearColorFilter();
    }

    public static void setTintList(Drawable drawable, ColorStateList tint) {
        drawable.setTintList(tint);
    }

    public static int getAlpha(Drawable drawable) {
        return drawable.getAlpha();
    }

    public static void setHotspotBounds(Drawable drawable, int left, int top, int right, int bottom) {
        drawable.setHotspotBounds(left, top, right, bottom);
    }

    public static void setHotspot(Drawable drawable, float x, float y) {
        drawable.setHotspot(x, y);
    }

    public static Drawable wrap(Drawable drawable) {
        // Returns the very same instance, so tint calls on the result act directly on the caller's
        // drawable.
        return drawable;
    }

    public static ColorFilter getColorFilter(Drawable drawable) {
        return drawable.getColorFilter();
    }

    public static void setTintMode(Drawable drawable, PorterDuff.Mode tintMode) {
        drawable.setTintMode(tintMode);
    }

    @Deprecated
    public static void jumpToCurrentState(Drawable drawable) {
        drawable.jumpToCurrentState();
    }

    public static boolean canApplyTheme(Drawable drawable) {
        return drawable.canApplyTheme();
    }

    /**
     * Passes back the platform's answer, which says whether the direction change altered how the
     * drawable looks.
     */
    public static boolean setLayoutDirection(Drawable drawable, int layoutDirection) {
        return drawable.setLayoutDirection(layoutDirection);
    }

    public static void setAutoMirrored(Drawable drawable, boolean mirrored) {
        drawable.setAutoMirrored(mirrored);
    }

    public static void applyTheme(Drawable drawable, Resources.Theme t) {
        drawable.applyTheme(t);
    }

    /**
     * The cast to the caller's requested type is unchecked; a mismatch shows up as a
     * ClassCastException where the caller assigns the result, not inside this method.
     */
    public static <T extends Drawable> T unwrap(Drawable drawable) {
        if (drawable instanceof DrawableHolder) {
            // Only one layer is removed, so a holder that wraps another holder returns the inner
            // holder.
            return (T) ((DrawableHolder) drawable).getDrawable();
        }
        return (T) drawable;
    }

    public static void inflate(Drawable drawable, Resources r, XmlPullParser parser,
                               AttributeSet attrs, Resources.Theme theme)
            throws XmlPullParserException, IOException {
        // Parser and I/O errors from the drawable's own XML inflation propagate to the caller
        // unchanged.
        drawable.inflate(r, parser, attrs, theme);
    }

    public static int getLayoutDirection(Drawable drawable) {
        return drawable.getLayoutDirection();
    }

    public static boolean isAutoMirrored(Drawable drawable) {
        return drawable.isAutoMirrored();
    }
}
