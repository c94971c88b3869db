/*
 * A ShapeMeasurer that reports one corner radius, fixed at construction, whatever rectangle it is
 * given; two instances are equal when their radii compare equal.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class FixedCornerRadius implements ShapeMeasurer {
    private final float radius;

    public FixedCornerRadius(float f) {
        this.radius = f;
    }

    @Override
    public float measure(RectF rectF) {
        // The rect argument is unused, so any size, even an empty rectangle, gets the same radius.
        return this.radius;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixedCornerRadius)) {
            return false;
        }
        return this.radius == ((FixedCornerRadius) obj).radius;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.radius)});
    }
}
