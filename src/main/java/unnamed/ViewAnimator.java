/*
 * Fade-in and fade-out helpers built on ViewPropertyAnimator. Each first resets alpha and
 * translation, cancels any running animation, makes the view visible and then starts an alpha
 * animation. That animation's end action restores state and runs the caller's Runnable. The
 * $default variants fill omitted arguments from a bit mask: 300 ms duration, no delay, no end
 * action, the default interpolator, and either invisible rather than gone or full opacity. Null
 * views return null without any effect.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

public final class ViewAnimator {
    public static ViewPropertyAnimator fadeOut(final View view, long duration, long startDelay, final Runnable endAction, Interpolator customInterpolator, final boolean gone) {
        if (view == null) {
            return null;
        }
        ViewPropertyAnimator fadeout;
        // An already hidden view is not animated. Its end action is posted to run later on the
        // view's queue, and null is returned.
        if (!ViewExtensions.isVisible(view)) {
            // Mask 1 replaces the 0 passed here with alpha 1, so the view stays hidden but becomes
            // fully opaque.
            resetView$default(view, 0.0f, view.getTranslationY(), 1, null);
            view.post(() -> runAction(endAction));
            return null;
        }
        // Keeps the current alpha while cancelling any animation in progress, so the fade starts
        // from where the view is now.
        resetView(view, view.getAlpha(), view.getTranslationY());
        view.setVisibility(View.VISIBLE);
        fadeout = view
                .animate()
                .withEndAction(() -> finishFadeOut(endAction, view, gone))
                .alpha(0)
                .setDuration(duration);
        if (!(customInterpolator == null)) {
            fadeout.setInterpolator(customInterpolator);
        }
        // The start delay is applied last and the animator is returned; the caller's Runnable runs
        // only from the end action.
        return fadeout.setStartDelay(startDelay);
    }

    public static ViewPropertyAnimator fadeIn(final View view, long duration, long startDelay, final Runnable endAction, Interpolator customInterpolator, float alpha) {
        if (view == null) {
            return null;
        }
        ViewPropertyAnimator fadein;
        // A hidden view starts from alpha 0, while a visible one continues from its current alpha.
        // For example, a view at 0.4 animates up to the default 1.0.
        resetView(view, ViewExtensions.isVisible(view) ? view.getAlpha() : 0f, view.getTranslationY());
        view.setVisibility(View.VISIBLE);
        fadein = view
                .animate()
                .withEndAction(() -> resetAndRun(view, endAction))
                .alpha(alpha)
                .setDuration(duration);
        if (customInterpolator != null) {
            fadein.setInterpolator(customInterpolator);
        }
        return fadein.setStartDelay(startDelay);
    }

    // Bits of mask mark the arguments that take their default values.
    public static ViewPropertyAnimator fadeOut$default(View view, long duration, long startDelay, Runnable endAction, Interpolator customInterpolator, boolean gone, int mask, Object unused) {
        if ((mask & 1) != 0) {
            duration = 300L;
        }
        if ((mask & 2) != 0) {
            startDelay = 0L;
        }
        if ((mask & 4) != 0) {
            endAction = null;
        }
        if ((mask & 8) != 0) {
            customInterpolator = null;
        }
        if ((mask & 0x10) != 0) {
            gone = false;
        }
        return ViewAnimator.fadeOut(view, duration, startDelay, endAction, customInterpolator, gone);
    }

    public static ViewPropertyAnimator fadeIn$default(View view, long duration, long startDelay, Runnable endAction, Interpolator customInterpolator, float alpha, int mask, Object unused) {
        if ((mask & 1) != 0) {
            duration = 300L;
        }
        if ((mask & 2) != 0) {
            startDelay = 0L;
        }
        if ((mask & 4) != 0) {
            endAction = null;
        }
        if ((mask & 8) != 0) {
            customInterpolator = null;
        }
        if ((mask & 0x10) != 0) {
            alpha = 1.0f;
        }
        return ViewAnimator.fadeIn(view, duration, startDelay, endAction, customInterpolator, alpha);
    }
	private static final void finishFadeOut(Runnable runnable, View view, boolean gone) {
		if (runnable != null) {
			runnable.run();
		}
		// 8 and 4 are View.GONE and View.INVISIBLE, and the caller's Runnable runs before the
		// visibility changes.
		view.setVisibility(gone ? 8 : 4);
		// Mask 1 restores alpha to 1 after hiding, so showing the view later without fading makes
		// it fully opaque.
		ViewAnimator.resetView$default(view, 0.0f, view.getTranslationY(), 1, null);
	}

	private static final void resetAndRun(View view, Runnable runnable) {
		// Re-applying the reached alpha through resetView clears the listeners and cancels the
		// finished animation before the Runnable runs.
		ViewAnimator.resetView(view, view.getAlpha(), view.getTranslationY());
		if (runnable != null) {
			runnable.run();
		}
	}

	private static final void runAction(Runnable runnable) {
		if (runnable != null) {
			runnable.run();
		}
	}

	public static void resetView$default(View view, float alpha, float translationY, int mask, Object unused) {
		if ((mask & 1) != 0) {
			alpha = 1.0f;
		}
		if ((mask & 2) != 0) {
			translationY = 0.0f;
		}
		ViewAnimator.resetView(view, alpha, translationY);
	}

	public static void resetView(View view, float alpha, float translationY) {
		if (view == null) {
			return;
		}
		// Listeners are removed before cancel, so the cancelled animation reports to none of them.
		view.clearAnimation();
		view.setAlpha(alpha);
		view.setTranslationY(translationY);
		view.animate().setListener((Animator.AnimatorListener)null).setUpdateListener((ValueAnimator.AnimatorUpdateListener)null).cancel();
	}
}
