/*
 * Interpolates each edge of a Rect linearly between source and target for Android property
 * animations.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

class RectEvaluator implements TypeEvaluator<Rect> {
    private Rect reusableRect;

    @Override
    public Rect evaluate(float fraction, Rect source, Rect target) {
        // Offsets are truncated toward zero: left going from 0 to 100 at fraction 0.25 gives 25,
        // while 10 to 0 at 0.25 gives 10 + (int)(-2.5) = 8.
        int left = source.left + (int) ((target.left - source.left) * fraction);
        int top = source.top + (int) ((target.top - source.top) * fraction);
        int right = source.right + (int) ((target.right - source.right) * fraction);
        int bottom = source.bottom + (int) ((target.bottom - source.bottom) * fraction);

        if (reusableRect == null) {
            return new Rect(left, top, right, bottom);
        } else {
            reusableRect.set(left, top, right, bottom);
            return reusableRect;
        }
    }
}
