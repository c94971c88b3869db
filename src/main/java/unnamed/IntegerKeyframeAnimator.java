/*
 * Computes integer values for keyframes. Both getValue and interpolateValue go through
 * getValueForKeyframe, which asks the optional evaluator first and falls back to
 * GeometryUtils2.lerpInt between the keyframe's start and end values.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimator extends TypedKeyframeAnimation<Integer> {
	public IntegerKeyframeAnimator(List<Keyframe<Integer>> keyframes) {
		super(keyframes);
	}

	@Override
	Integer interpolateValue(Keyframe<Integer> keyframe, float progress) {
		return this.getValueForKeyframe(keyframe, progress);
	}

	public int getValue() {
		return this.getValueForKeyframe(this.getCurrentKeyframe(), this.getCurrentProgress());
	}

	int getValueForKeyframe(Keyframe<Integer> keyframe, float progress) {
		// Both endpoint values are required, so a keyframe missing either one throws even when an
		// evaluator is set.
		if (keyframe.startValue != null && keyframe.endValue != null) {
			if (this.evaluator != null) {
				Integer value = this.evaluator.computeValue(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, progress, this.getStartProgress(), this.getEndProgress());
				// A null from the evaluator sends the call on to the lerp fallback below.
				if (value != null) {
					return value;
				}
			}
			return GeometryUtils2.lerpInt(keyframe.getStartValueInt(), keyframe.getEndValueInt(), progress);
		} else {
			throw new IllegalStateException("Missing values for keyframe.");
		}
	}
}
