/*
 * Produces a blurred copy of a bitmap. The source is first scaled into a fixed 110x110 buffer that
 * is shared by every call, and that buffer is then blurred with radius 25 by the RenderScript
 * Toolkit.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;

import com.google.android.renderscript.Toolkit;

public final class BlurHelper {
    public static final BlurHelper INSTANCE = new BlurHelper();
    private static final Bitmap blurInputBuffer;
    private static final Canvas canvas;
    private static final Rect dstRect;
    private static final Rect srcRect;

    static {
        // Created once in the static block; every blur call redraws into this same bitmap.
        Bitmap createBitmap = Bitmap.createBitmap(110, 110, Bitmap.Config.ARGB_8888);
        blurInputBuffer = createBitmap;
        // Despite its name, this rect is the drawing target: the source lands in the 80x80 area
        // from (15,5) to (95,85), leaving a border around it.
        srcRect = new Rect(15, 5, 95, 85);
        dstRect = new Rect();
        canvas = new Canvas(createBitmap);
    }

    private BlurHelper() {
    }

    public final Bitmap blur(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "src");
        // Covers the whole source bitmap, so the full image is scaled into the 80x80 target area.
        dstRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Clears whatever the previous call left in the shared buffer, so no old pixels show in
        // the border.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        canvas.drawBitmap(bitmap, dstRect, srcRect, null);
        Toolkit toolkit = Toolkit.INSTANCE;
        Bitmap bitmap2 = blurInputBuffer;
        Intrinsics.checkNotNullExpressionValue(bitmap2, "inBuf");
        return Toolkit.blur$default(toolkit, bitmap2, 25, null, 4, null);
    }
}
