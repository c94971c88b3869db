/*
 * Animates a TextView's scale between two scenes. captureStartValues and captureEndValues store
 * the view's horizontal scale under one key. createAnimator then builds a float animator from the
 * start value to the end value, and each frame applies the value to both scale axes of the end
 * view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;

public class TextScaleTransition extends TransitionSet {

    private void captureTextScale(TransitionValues transitionValues) {
        View view = transitionValues.view;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Only scaleX is stored. A view that is not a TextView records nothing and is later
            // rejected by createAnimator.
            transitionValues.values.put("android:textscale:scale", textView.getScaleX());
        }
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        this.captureTextScale(transitionValues);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        this.captureTextScale(transitionValues);
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        if (startValues == null || endValues == null) {
            return null;
        } else if (!(startValues.view instanceof TextView) || !(endValues.view instanceof TextView)) {
            return null;
        } else {
            TextView textView = (TextView) endValues.view;
            Map<String, Object> startValues2 = startValues.values;
            Map<String, Object> endValues2 = endValues.values;
            // A missing stored value counts as 1.0, the unscaled size.
            float startSize = startValues2.get("android:textscale:scale") != null ? (Float) startValues2.get("android:textscale:scale") : 1.0F;
            float endSize = endValues2.get("android:textscale:scale") != null ? (Float) endValues2.get("android:textscale:scale") : 1.0F;
            // Equal scales need no animation, and returning null makes the transition skip this
            // view.
            if (startSize == endSize) {
                return null;
            } else {
                ValueAnimator animator = ValueAnimator.ofFloat(startSize, endSize);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float scale = ((Float) animation.getAnimatedValue()).floatValue();
                        // Both axes take the same value, so a start of 1.0 and an end of 1.5 grows
                        // the text evenly, and any different scaleY is overwritten on the first
                        // frame.
                        textView.setScaleX(scale);
                        textView.setScaleY(scale);
                    }
                });
                return animator;
            }
        }
    }
}
