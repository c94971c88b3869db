/*
 * Plays a caller's list of animators together, first inserting a padding animator at index 0, so
 * the list must be mutable.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.List;

public class AnimatorSetUtils {
  public static void playTogether(AnimatorSet animatorSet, List<Animator> list) {
    // Latest child end time: delays 100 and 0 with durations 300 and 500 give 500.
    long m = 0;
    for (int i = 0; i < list.size(); i++) {
      Animator animator = list.get(i);
      m = Math.max(m, animator.getStartDelay() + animator.getDuration());
    }
    // A no-op animator spanning the longest child keeps the set's total duration.
    Animator animatorOfInt = ValueAnimator.ofInt(0, 0);
    animatorOfInt.setDuration(m);
    list.add(0, animatorOfInt);
    animatorSet.playTogether(list);
  }
}
