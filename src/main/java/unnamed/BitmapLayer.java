/*
 * Draws a bitmap as an animation layer. The image comes from a placeholder-bitmap callback when it
 * yields a value, or else from the image asset manager by the layer's ref id. getBounds and
 * drawLayer both size it by Utils.getScale(). setValueCallback installs or removes the bitmap and
 * color-filter overrides that drawLayer reads.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class BitmapLayer extends BaseLayer {
    private BaseKeyframeAnimation<Bitmap, Bitmap> bitmapCallback;
    private BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterCallback;
    private final Paint paint = new LayerPaint(3);
    private final Rect src = new Rect();
    private final Rect dst = new Rect();

    BitmapLayer(LottieDrawable lottieDrawable, Layer layer) {
        super(lottieDrawable, layer);
    }

    private Bitmap getBitmap() {
        BaseKeyframeAnimation<Bitmap, Bitmap> baseKeyframeAnimation = this.bitmapCallback;
        if (baseKeyframeAnimation != null) {
            Bitmap value = baseKeyframeAnimation.getValue();
            if (value != null) {
                return value;
            }
        }
        // A callback that returns null falls back to the asset, so the override is per-frame.
        return this.imageAssetManager.fetchBitmap(this.layerModel.getRefId());
    }

    @Override
    public void getBounds(RectF rectF, Matrix matrix, boolean z) {
        super.getBounds(rectF, matrix, z);
        Bitmap bitmap = getBitmap();
        if (bitmap != null) {
            // Bounds are the scaled bitmap size, mapped through boundsMatrix; without a bitmap
            // they stay as the base class set them.
            rectF.set(0.0f, 0.0f, bitmap.getWidth() * Utils.getScale(), bitmap.getHeight() * Utils.getScale());
            this.boundsMatrix.mapRect(rectF);
        }
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix matrix, int i) {
        Bitmap bitmap = getBitmap();
        // Null or recycled bitmaps draw nothing, since drawing a recycled bitmap fails.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        float scale = Utils.getScale();
        this.paint.setAlpha(i);
        BaseKeyframeAnimation<ColorFilter, ColorFilter> baseKeyframeAnimation = this.colorFilterCallback;
        if (baseKeyframeAnimation != null) {
            this.paint.setColorFilter(baseKeyframeAnimation.getValue());
        }
        canvas.save();
        canvas.concat(matrix);
        this.src.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Destination size is truncated to int: a 100x50 bitmap at scale 1.5 draws into 150x75.
        this.dst.set(0, 0, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale));
        canvas.drawBitmap(bitmap, this.src, this.dst, this.paint);
        canvas.restore();
    }

    @Override
    public <T> void setValueCallback(T t, KeyframeValue<T> keyframeValue) {
        super.setValueCallback(t, keyframeValue);
        // Keys are compared by identity against the shared constants.
        if (t == Constants.colorFilter) {
            if (keyframeValue == null) {
                // The filter is cleared on the paint too, because drawLayer only sets it while a
                // callback exists.
                this.paint.setColorFilter(null);
                this.colorFilterCallback = null;
                return;
            } else {
                this.colorFilterCallback = new ValueCallbackKeyframeAnimation(keyframeValue);
                return;
            }
        }
        if (t == Constants.placeholderBitmap) {
            if (keyframeValue == null) {
                this.bitmapCallback = null;
            } else {
                this.bitmapCallback = new ValueCallbackKeyframeAnimation(keyframeValue);
            }
        }
    }
}
