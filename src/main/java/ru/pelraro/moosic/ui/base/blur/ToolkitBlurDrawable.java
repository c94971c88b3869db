/*
 * Blurs with the RenderScript Toolkit. Each draw paints the source view into a bitmap one sixth
 * the size, blurs that bitmap and stretches it back over the bounds under the rounded clip. The
 * overlay and tint colors are painted last.
 */
package ru.pelraro.moosic.ui.base.blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.google.android.renderscript.Toolkit;

import kotlin.jvm.internal.Intrinsics;

public final class ToolkitBlurDrawable extends AbsBlurDrawable {
    /**
     * A 600×300 area is rendered into a 100×50 bitmap.
     */
    private final int scaleFactor = 6;
    /**
     * Bitmap filtering smooths the sixfold enlargement.
     */
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Canvas canvas = new Canvas();
    private Bitmap blurredBitmap;

    @Override
    public void updateRenderSize() {
        // Integer division. Both dimensions must be at least 6 px, because smaller ones give 0,
        // and createBitmap does not accept a zero size.
        blurredBitmap = Bitmap.createBitmap(getWidth() / scaleFactor, getHeight() / scaleFactor, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(blurredBitmap, "createBitmap(width / sca… Bitmap.Config.ARGB_8888)");
        canvas.setBitmap(blurredBitmap);
    }

    @Override
    public void drawBlur(Canvas canvas) {
        getRootView().getLocationOnScreen(getLocation());
        // Draw the source view downscaled into the small bitmap.
        this.canvas.save();
        // The translation is applied before the scale, so it is in small-bitmap units. A root at y
        // = 600 shifts the source up 100.
        this.canvas.translate(-getLocation()[0] / (float) scaleFactor, -getLocation()[1] / (float) scaleFactor);
        this.canvas.scale(1f / (float) scaleFactor, 1f / (float) scaleFactor);
        getViewToBlur().draw(this.canvas);
        this.canvas.restore();

        // Blur the small bitmap and stretch it back to the full bounds.
        canvas.save();
        canvas.clipPath(getClipPath());
        // Uses the bitmap's real size, not scaleFactor. A width of 605 gives a 100 px bitmap and a
        // factor of 6.05, which covers the truncated pixels.
        canvas.scale(getWidth() / (float) blurredBitmap.getWidth(), getHeight() / (float) blurredBitmap.getHeight());
        // The radius is fixed at 25 pixels of the small bitmap, about 150 px after the sixfold
        // stretch.
        canvas.drawBitmap(Toolkit.INSTANCE.blur(blurredBitmap, 25, null), 0f, 0f, paint);
        canvas.drawColor(getOverlayColor());
        canvas.drawColor(getTintColor());
        canvas.restore();

    }

}
