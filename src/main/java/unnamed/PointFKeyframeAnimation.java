/*
 * Keyframe list of points whose getValueCallback builds a PointFValueAnimation over the same
 * keyframes.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointFKeyframeAnimation extends Keyframes<PointF, PointF> {

    public PointFKeyframeAnimation(List<Keyframe<PointF>> list) {
        super(list);
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> getValueCallback() {
        return new PointFValueAnimation(keyframes);
    }
}
