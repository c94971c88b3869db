/*
 * Keyframe list of VectorValue values whose animation is a ValueKeyframeAnimator built over the
 * same values.
 */
package unnamed;

import java.util.List;

public class VectorKeyframeAnimator extends Keyframes<VectorValue, VectorValue> {
	public VectorKeyframeAnimator(List<Keyframe<VectorValue>> keyframes) {
		super(keyframes);
	}

	@Override
	public BaseKeyframeAnimation<VectorValue, VectorValue> createAnimation() {
		return new ValueKeyframeAnimator(this.values);
	}
}
