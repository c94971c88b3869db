// Replacement for a class of the embedded chart library (MPAndroidChart-like, not served here), written from its
// callers in the tree. Screen and text measures of the chart renderers, under the names some callers use.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public final class DpUtils {
    private DpUtils() {
    }

    public static float convertDpToPixel(float dp) {
        return ChartUtils.convertDpToPixel(dp);
    }

    public static float toPx(float dp) {
        return ChartUtils.convertDpToPixel(dp);
    }

    public static int calcTextWidth(Paint paint, String text) {
        return ChartUtils.calcTextWidth(paint, text);
    }

    public static int calcTextHeight(Paint paint, String text) {
        return ChartUtils.calcTextHeight(paint, text);
    }

    public static void drawDrawable(Canvas canvas, Drawable drawable, int x, int y, int width, int height) {
        ChartUtils.drawImage(canvas, drawable, x, y, width, height);
    }
}
