/*
 * Keeps a list of state sets paired with animators and tracks the animator currently running.
 * addState registers the shared end listener on each animator. That listener clears
 * currentAnimator when that animator finishes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import java.util.ArrayList;

public final class StateAnimatorController {
    private final ArrayList<AnimatorEntry> entries;
    private AnimatorEntry currentEntry;
    ValueAnimator currentAnimator;
    private final Animator.AnimatorListener animatorListener;

    public StateAnimatorController() {
        this.entries = new ArrayList<>();
        this.currentEntry = null;
        this.currentAnimator = null;
        this.animatorListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the animator still marked as current is cleared, so an older animator that
                // ends late does not wipe a newer one.
                if (StateAnimatorController.this.currentAnimator == animation) {
                    StateAnimatorController.this.currentAnimator = null;
                }
            }
        };
    }

    public void addState(int[] specs, ValueAnimator animator) {
        AnimatorEntry entry = new AnimatorEntry(specs, animator);
        // The same listener instance is shared by every registered animator.
        animator.addListener(this.animatorListener);
        this.entries.add(entry);
    }

    static class AnimatorEntry {

        /**
         * The array is stored as given, without copying.
         */
        final int[] states;
        final ValueAnimator animator;

        AnimatorEntry(int[] states, ValueAnimator animator) {
            this.states = states;
            this.animator = animator;
        }
    }
}
