/*
 * Holds shared constants. Every field of an interface is implicitly public, static and final, and
 * each is created once when the interface is initialized, including a 1x1 ALPHA_8 bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.PointF;
import android.graphics.Typeface;

public interface Constants {
    /**
     * Mode values run from 1 to 5 as boxed Integers.
     */
    Integer modeSingle = 1;
    Integer modeDouble = 2;
    Integer modeTriple = 3;
    Integer modeQuad = 4;
    Integer modeQuint = 5;
    /**
     * Only the reference is final: PointF coordinates stay writable, so code that changes pointA
     * changes it for every other user.
     */
    PointF pointA = new PointF();
    PointF pointB = new PointF();
    Float sizeLarge = Float.valueOf(15.0f);
    Float sizeMedium = Float.valueOf(16.0f);
    Float sizeSmall = Float.valueOf(17.0f);
    PointF pointC = new PointF();
    PointF pointD = new PointF();
    Float zeroValue = Float.valueOf(0.0f);
    PointF pointE = new PointF();
    ko4 helperInstance = new ko4();
    Float unitValue = Float.valueOf(1.0f);
    /**
     * Each alias holds the same boxed instance as the field it copies, not a new Float, so
     * zeroAliasTwo is the zeroValue object.
     */
    Float zeroAlias = zeroValue;
    Float zeroAliasTwo = zeroAlias;
    Float twoValue = Float.valueOf(2.0f);
    Float threeValue = Float.valueOf(3.0f);
    Float fourValue = Float.valueOf(4.0f);
    Float fiveValue = Float.valueOf(5.0f);
    Float sixValue = Float.valueOf(6.0f);
    Float sevenValue = Float.valueOf(7.0f);
    Float eightValue = Float.valueOf(8.0f);
    Float nineValue = Float.valueOf(9.0f);
    Float tenValue = Float.valueOf(10.0f);
    Float elevenValue = Float.valueOf(11.0f);
    Float twelveValue = Float.valueOf(12.0f);
    Float twelvePointOne = Float.valueOf(12.1f);
    Float thirteenValue = Float.valueOf(13.0f);
    Float fourteenValue = Float.valueOf(14.0f);
    Float sizeLargeAlias = sizeLarge;
    Float sizeMediumAlias = sizeMedium;
    Float sizeSmallAlias = sizeSmall;
    Float eighteenValue = Float.valueOf(18.0f);
    ColorFilter colorFilter = new ColorFilter();
    /**
     * Zero-length, so one instance can be shared without copying.
     */
    Integer[] emptyIntArray = new Integer[0];
    Typeface defaultTypeface = Typeface.DEFAULT;
    Bitmap placeholderBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
}
