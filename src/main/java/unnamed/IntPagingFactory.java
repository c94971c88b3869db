/*
 * Keyframe list of integers whose getValueCallback builds a fresh IntegerKeyframeAnimator over the
 * inherited values on each call.
 */
package unnamed;

import java.util.List;

public class IntPagingFactory extends Keyframes<Integer, Integer> {

    public IntPagingFactory(List<Keyframe<Integer>> list) {
        super(list);
    }

    @Override
    public BaseKeyframeAnimation<Integer, Integer> getValueCallback() {
        return new IntegerKeyframeAnimator(this.values);
    }
}
