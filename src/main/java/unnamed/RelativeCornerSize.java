/*
 * Gives a corner size as a fraction of a rectangle's height. Equality and the hash both depend
 * only on that fraction.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class RelativeCornerSize implements ShapeMeasurer {
    private final float percent;

    public RelativeCornerSize(float percent) {
        this.percent = percent;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeCornerSize)) {
            return false;
        }
        return this.percent == ((RelativeCornerSize) obj).percent;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The fraction is hashed as a boxed Float, which matches equals comparing only that field.
        return Arrays.hashCode(new Object[]{Float.valueOf(this.percent)});
    }

    @Override
    public float measure(RectF rectF) {
        // For example, 0.5 on a rectangle 40 high gives 20. The width is ignored.
        return this.percent * rectF.height();
    }
}
