/*
 * Wraps a list of integer keyframes, and each getValueCallback call returns a new
 * IntegerValueAnimation over them.
 */
package unnamed;

import java.util.List;

public class IntegerSourceFactory extends Keyframes<Integer, Integer> {
    public IntegerSourceFactory(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<Integer, Integer> getValueCallback() {
        return new IntegerValueAnimation(keyframes);
    }
}
