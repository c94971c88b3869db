/*
 * Keyframe animation for gradient colors that interpolates into one reused GradientColors
 * instance.
 */
package unnamed;

import java.util.List;

public class GradientColorKeyframeAnimation extends KeyframeAnimation<GradientColors> {

  private final GradientColors result;

  public GradientColorKeyframeAnimation(List<Keyframe<GradientColors>> keyframes) {
    super(keyframes);
    // The result is sized from the first keyframe's start value (0 if that value is null), so
    // keyframes must be non-empty.
    int startValue = keyframes.get(0).startValue == null ? 0 : keyframes.get(0).startValue.getSize();
    result = new GradientColors(new float[startValue], new int[startValue]);
  }

  @Override
  GradientColors getValue(Keyframe<GradientColors> keyframe, float progress) {
    // Writes into the shared result and returns it, so each call overwrites the value returned by
    // the previous call.
    result.lerp(keyframe.startValue, keyframe.endValue, progress);
    return result;
  }
}
