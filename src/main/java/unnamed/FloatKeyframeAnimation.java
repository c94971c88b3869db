/*
 * Produces float values for a keyframe animation. Both the per-keyframe value and the current
 * value go through getKeyframeValue. There, a registered value callback may supply the result;
 * otherwise the start and end values are interpolated with lerp at the given progress.
 */
package unnamed;

import java.util.List;

public class FloatKeyframeAnimation extends BaseKeyframeAnimation<Float> {

    public FloatKeyframeAnimation(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override Float getValue(Keyframe<Float> keyframe, float keyframeProgress) {
        return getKeyframeValue(keyframe, keyframeProgress);
    }

    /**
     * Passes linear keyframe progress; the callback still receives the interpolated progress
     * separately.
     */
    public float getCurrentValue() {
        return getKeyframeValue(getCurrentKeyframe(), getLinearCurrentKeyframeProgress());
    }

    float getKeyframeValue(
            Keyframe<Float> keyframe, float keyframeProgress) {
        // Both ends must be present, even when a value callback would override the result.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        if (valueCallback != null) {
            Float value = valueCallback.computeValue(keyframe.startFrame, keyframe.endFrame,
                    keyframe.startValue, keyframe.endValue, keyframeProgress, getInterpolatedCurrentKeyframeProgress(),
                    getOverallProgress());
            // A callback that returns null falls back to plain interpolation instead of producing
            // no value.
            if (value != null) {
                return value;
            }
        }
        return GeometryUtils2.lerp(keyframe.getStartValueFloat(), keyframe.getEndValueFloat(), keyframeProgress);
    }
}
