/*
 * Interpolates a two-coordinate value between a keyframe's start and end values, and lets an
 * optional value callback supply the value instead.
 */
package unnamed;

import java.util.List;

public class ValueKeyframeAnimator extends BaseKeyframeAnimator<ko4> {
    /**
     * A single instance is overwritten and returned by every linear interpolation, so a caller
     * must copy the value before the next frame if it needs to keep it.
     */
    private final ko4 result = new ko4();

    public ValueKeyframeAnimator(List<Keyframe<ko4>> keyframes) {
        super(keyframes);
    }

    @Override
    public ko4 interpolateValue(Keyframe<ko4> keyframe, float progress) {
        ko4 start = keyframe.startValue;
        ko4 end = keyframe.endValue;

        if ((start != null)) {
            if ((end != null)) {
                if (this.valueCallback != null) {
                    ko4 result = this.valueCallback.computeValue(
                            keyframe.startFrame, keyframe.endFrame,
                            keyframe.startValue, keyframe.endValue, progress,
                            this.getInterpolatedKeyframeProgress(), this.getOverallProgress());
                    // If the callback returns null, the code falls back to linear interpolation.
                    if (result != null) {
                        return result;
                    }
                }
                result.set(GeometryUtils2.lerp(start.getX(), end.getX(), progress),
                        GeometryUtils2.lerp(start.getY(), end.getY(), progress));
                return result;
            }
        }

        // Reached when either endpoint of the keyframe is null.
        throw new IllegalStateException("Missing values for keyframe.");
    }

}
