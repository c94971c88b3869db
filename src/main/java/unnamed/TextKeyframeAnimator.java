/*
 * A keyframe set of TextLayoutParams values; each getValueCallback call builds a new
 * TextKeyframeAnimation over the same keyframes.
 */
package unnamed;

import java.util.List;

public class TextKeyframeAnimator extends Keyframes<TextLayoutParams, TextLayoutParams> {

    public TextKeyframeAnimator(List<Keyframe<TextLayoutParams>> list) {
        super(list);
    }

    @Override
    public TextKeyframeAnimation getValueCallback() {
        return new TextKeyframeAnimation(keyframes);
    }
}
