/*
 * Reports whether a value is static, its keyframes, and a BaseKeyframeAnimation for it.
 */
package unnamed;

import java.util.List;

public interface KeyframeSource<K, A> {
  boolean isStatic();

  List<Keyframe<K>> getKeyframes();

  BaseKeyframeAnimation<K, A> getValueCallback();
}
