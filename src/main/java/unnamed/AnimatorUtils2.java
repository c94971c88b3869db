package unnamed;

import android.animation.ObjectAnimator;

/** Utility class for methods in {@link ObjectAnimator}. */
public class AnimatorUtils2 {
  /**
   * When true, starting this animator cancels running animators with the same target and
   * properties.
   */
  public static void applyAutoCancel(ObjectAnimator animator, boolean autoCancel) {
    animator.setAutoCancel(autoCancel);
  }
}
