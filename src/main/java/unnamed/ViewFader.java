/*
 * Fades a single view out and back in by animating its alpha, holding the view through a weak
 * reference so both calls do nothing once it has been collected. At most one hide animator and one
 * show animator exist at a time: each call returns early while its own animator runs, and it
 * cancels the other one before starting.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import java.lang.ref.WeakReference;

public class ViewFader {
    private Animator hideAnimator;
    private Animator showAnimator;
    private final WeakReference<View> viewRef;

    public ViewFader(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public Animator createHideAnimator(View view) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, 0f)
                .setDuration(200);
    }

    public Animator createShowAnimator(View view) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, 1f)
                .setDuration(150);
    }

    public void clearAlpha(View view) {
        view.setAlpha(0f);
    }

    /**
     * A call made while a hide is running is ignored, so its callback never runs. When the fade
     * ends, alpha is set to 0, the view is made GONE if requested, and then the callback runs.
     */
    public void hideAndCallback(final boolean gone, final Runnable callback) {
        if (hideAnimator != null) return;

        final View view = viewRef.get();
        if (view == null) return;
        if (showAnimator != null) {
            showAnimator.cancel();
            showAnimator = null;
        }

        hideAnimator = createHideAnimator(view);
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                hideAnimator = null;
                clearAlpha(view);
                if (gone) {
                    view.setVisibility(View.GONE);
                }
                if (callback != null) {
                    callback.run();
                }
            }
        });
        hideAnimator.start();
    }

    public void hide(final boolean gone) {
        hideAndCallback(gone, null);
    }

    public void show() {
        if (showAnimator != null) return;

        final View view = viewRef.get();
        if (view == null) return;
        // On Android, cancelling runs the hide listener's onAnimationEnd, so an interrupted hide
        // still zeroes alpha, may set GONE and runs its callback before the view is shown again.
        if (hideAnimator != null) {
            hideAnimator.cancel();
            hideAnimator = null;
        }
        // A hidden view restarts from alpha 0, so the 150 ms fade goes from transparent to opaque.
        if (view.getVisibility() == View.GONE || view.getVisibility() == View.INVISIBLE) {
            clearAlpha(view);
        }
        view.setVisibility(View.VISIBLE);

        showAnimator = createShowAnimator(view);
        showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                showAnimator = null;
            }
        });
        showAnimator.start();
    }

}
