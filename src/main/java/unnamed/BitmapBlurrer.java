/*
 * Blurs a bitmap with RenderScript. The source is drawn into an inset area of a fixed 110x110
 * buffer, blurred at radius 25 into a second 110x110 buffer, then scaled back to the source size.
 * The canvas, both buffers and the output allocation are reused on every call. That shared state
 * is why blur is synchronized.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public final class BitmapBlurrer {

    private final RenderScript renderScript;
    private final ScriptIntrinsicBlur blurScript;
    private final Bitmap inputBitmap;
    private final Bitmap outputBitmap;
    private final Rect cropRect;
    private final Rect srcRect;
    private final Canvas canvas;
    private Allocation allocation;

    public BitmapBlurrer(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        RenderScript script = RenderScript.create(context);
        Intrinsics.checkNotNullExpressionValue(script, "create(context)");
        this.renderScript = script;
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(script, Element.U8_4(script));
        Intrinsics.checkNotNullExpressionValue(blur, "create(renderScript, Element.U8_4(renderScript))");
        this.blurScript = blur;
        Bitmap inBitmap = Bitmap.createBitmap(110, 110, Bitmap.Config.ARGB_8888);
        this.inputBitmap = inBitmap;
        this.outputBitmap = Bitmap.createBitmap(110, 110, Bitmap.Config.ARGB_8888);
        // This 80x80 target leaves transparent margins of 15 px left and right, 5 px at the top
        // and 25 px at the bottom inside the 110x110 buffer.
        this.cropRect = new Rect(15, 5, 95, 85);
        this.srcRect = new Rect();
        this.canvas = new Canvas(inBitmap);
    }

    public final synchronized Bitmap blur(Bitmap src) {
        Intrinsics.checkNotNullParameter(src, "src");

        srcRect.set(0, 0, src.getWidth(), src.getHeight());
        // Clears the whole buffer first so pixels from the previous call do not remain in the
        // margins.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.drawBitmap(src, srcRect, cropRect, null);
        Allocation inAlloc = Allocation.createFromBitmap(renderScript, inputBitmap);
        // Created once and typed like the first input allocation. Later inputs always come from
        // the same 110x110 bitmap, so the type still matches.
        if (allocation == null) {
            allocation = Allocation.createTyped(renderScript, inAlloc.getType());
        }
        // 25 is the largest radius ScriptIntrinsicBlur accepts.
        blurScript.setRadius(25f);
        blurScript.setInput(inAlloc);
        blurScript.forEach(allocation);
        Allocation output = allocation;
        Intrinsics.checkNotNull(output);
        output.copyTo(outputBitmap);
        // A new input allocation is made on each call, so each one is destroyed here. The cached
        // output allocation is kept.
        inAlloc.destroy();

        // The full 110x110 result, margins included, is stretched to the source size. For example,
        // a 300x200 source is squeezed into 80x80, blurred, then scaled back to 300x200.
        Bitmap scaledOutBitmap = Bitmap.createScaledBitmap(outputBitmap, src.getWidth(), src.getHeight(), true);
        Intrinsics.checkNotNullExpressionValue(scaledOutBitmap, "createScaledBitmap(outBu\u2026.width, src.height, true)");
        return scaledOutBitmap;
    }
}
