/*
 * Renders a drawable resource into a square ARGB_8888 bitmap, optionally tinted with SRC_IN. It
 * returns null when the resource cannot be loaded or has no positive intrinsic width or height.
 * The bitmap size comes from the system Resources, not from the given context.
 */
package unnamed;

import android.content.res.Resources;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class DrawableBitmapRenderer {
    public static final DrawableBitmapRenderer INSTANCE = new DrawableBitmapRenderer();

    private DrawableBitmapRenderer() {
    }

    public final Bitmap renderToBitmap(Context context, int resId, int tintColor) {
        Intrinsics.checkNotNullParameter(context, "context");
        Drawable drawableCompat = ContextUtils.getDrawableCompat(context, resId);
        if (drawableCompat == null) {
            return null;
        }
        // A tint color of 0 means no tint, so fully transparent black can never be used as a tint.
        if (tintColor != 0) {
            PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
            // mutate() comes before setColorFilter so that the tint does not change other
            // drawables sharing the same cached state.
            drawableCompat.mutate();
            drawableCompat.setColorFilter(new PorterDuffColorFilter(tintColor, tintMode));
        }
        // A drawable that reports -1 for either dimension, as a ColorDrawable does, yields null
        // even though it could have been drawn.
        if (drawableCompat.getIntrinsicHeight() <= 0 || drawableCompat.getIntrinsicWidth() <= 0) {
            return null;
        }
        // The side length is DimenUtils.dpToPx with 24 and the system Resources, so every call
        // gets the same size whatever the context's configuration.
        int pxToFixed = DimenUtils.dpToPx(Resources.getSystem(), 24);
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(pxToFixed, pxToFixed, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapCreateBitmap);
        Rect bounds = drawableCompat.getBounds();
        Intrinsics.checkNotNullExpressionValue(bounds, "drawable.bounds");
        try {
            // Drawing fills the whole square canvas, so a non-square drawable is stretched rather
            // than letterboxed.
            drawableCompat.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawableCompat.draw(canvas);
            return bitmapCreateBitmap;
        } finally {
            // restore the drawable's original bounds
            drawableCompat.setBounds(bounds);
        }
    }
}
