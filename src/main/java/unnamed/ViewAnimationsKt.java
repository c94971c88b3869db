/*
 * Fades views in and out with ViewPropertyAnimator. Both fades first call resetView, which cancels
 * any running animation and sets the starting alpha. They then animate alpha to 1 or 0 and
 * register an end action that resets the view again and runs the caller's callback. The Default
 * variants fill omitted arguments from a bit mask, following Kotlin's default-argument convention.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

public final class ViewAnimationsKt {

    public static final ViewPropertyAnimator fadeOut(
            View view,
            long duration,
            long startDelay,
            Runnable onCompleted,
            Interpolator interpolator,
            boolean goneOnComplete
    ) {
        // A null view does nothing, returns null and never runs onCompleted.
        if (view == null) return null;

        if (!isVisibleView(view)) {
            // The view is already hidden. Mask 1 makes resetAlpha ignore the 0.0f and restore
            // alpha 1 while keeping the translation. The callback is posted rather than run
            // inline, and no animator is returned.
            resetAlpha$default(view, 0.0f, view.getTranslationY(), 1, null);
            view.post(() -> runRunnable(onCompleted));
            return null;
        }

        // Starts from the current alpha, so a fade interrupted midway continues from where it
        // stopped instead of jumping.
        resetView(view, view.getAlpha(), view.getTranslationY());

        view.setVisibility(View.VISIBLE);

        ViewPropertyAnimator animate = view.animate();
        ViewPropertyAnimator animator = animate
            .withEndAction(() -> onHideAnimationEnd(onCompleted, view, goneOnComplete))
            .alpha(0.0f)
            .setDuration(duration);

        if (Intrinsics.areEqual(interpolator != null, true)) {
            animator.setInterpolator(interpolator);
        }

        return animator.setStartDelay(startDelay);
    }

    public static /* synthetic */ ViewPropertyAnimator fadeOutDefault(
            View view,
            long j,
            long j2,
            Runnable runnable,
            Interpolator interpolator,
            boolean z,
            int i,
            Object obj
    ) {
        // Each set mask bit selects a default: 1 is duration 300 ms, 2 no delay, 4 no callback, 8
        // no interpolator, 16 end INVISIBLE. Mask 3 thus keeps only the callback, interpolator and
        // flag passed.
        long duration = (i & 1) != 0 ? 300 : j;
        long startDelay = (i & 2) != 0 ? 0 : j2;
        Runnable onHideEnd = (i & 4) != 0 ? null : runnable;
        Interpolator interpolator2 = (i & 8) != 0 ? null : interpolator;
        boolean goneOnComplete = (i & 16) != 0 ? false : z;
        return fadeOut(view, duration, startDelay, onHideEnd, interpolator2, goneOnComplete);
    }

    public static final ViewPropertyAnimator fadeIn(
            View view,
            long duration,
            long startDelay,
            Runnable onCompleted,
            Interpolator interpolator
    ) {

        if (view == null) return null;

        // A view that is not visible starts from alpha 0 and a visible one from its current alpha,
        // so fading in an already shown view does not flash.
        resetView(view, isVisibleView(view) ? view.getAlpha() : 0.0f, view.getTranslationY());

        view.setVisibility(View.VISIBLE);

        ViewPropertyAnimator animate = view.animate();
        ViewPropertyAnimator animator = animate
                .withEndAction(() -> onShowAnimationEnd(view, onCompleted))
                .alpha(1.0f)
                .setDuration(duration);

        if (Intrinsics.areEqual(interpolator != null, true)) {
            animator.setInterpolator(interpolator);
        }

        return animator.setStartDelay(startDelay);
    }

    public static /* synthetic */ ViewPropertyAnimator fadeInDefault(
            View view,
            long j,
            long j2,
            Runnable runnable,
            Interpolator interpolator,
            int i, Object obj) {
        long duration = (i & 1) != 0 ? 300 : j;
        long startDelay = (i & 2) != 0 ? 0 : j2;
        Runnable onHideEnd = (i & 4) != 0 ? null : runnable;
        Interpolator interpolator2 = (i & 8) != 0 ? null : interpolator;
        return fadeIn(view, duration, startDelay, onHideEnd, interpolator2);
    }

    public static void resetAlpha$default(
            View view,
            float alpha,
            float translationY,
            int i,
            Object obj
    ) {
        if ((i & 1) != 0) {
            alpha = 1.0f;
        }
        if ((i & 2) != 0) {
            translationY = 0.0f;
        }
        resetView(view, alpha, translationY);
    }

    private static final boolean isVisibleView(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public static final void resetView(
            View view,
            float alpha,
            float translationY
    ) {
        if (view == null) {
            return;
        }
        // Clears both the legacy Animation and the property animator. Listeners are dropped before
        // cancel so none gets the cancel callback, and withEndAction actions do not run on cancel.
        view.clearAnimation();
        view.setAlpha(alpha);
        view.setTranslationY(translationY);
        ViewPropertyAnimator animate = view.animate();
        ViewPropertyAnimator setListener = animate.setListener(null);
        ViewPropertyAnimator updateListener = setListener.setUpdateListener(null);
        updateListener.cancel();
    }

    private static final void onShowAnimationEnd(View view, Runnable onCompleted) {
        // Resetting with the current values keeps the final alpha and only detaches the animator's
        // listeners.
        resetView(view, view.getAlpha(), view.getTranslationY());
        if (onCompleted != null) {
            onCompleted.run();
        }
    }

    private static final void onHideAnimationEnd(
            Runnable onCompleted,
            View view,
            boolean goneOnComplete
    ) {
        // The callback runs while the view is still VISIBLE at alpha 0. Afterwards the view is
        // hidden and its alpha restored to 1, so it is opaque whenever it is next shown.
        if (onCompleted != null) onCompleted.run();

        view.setVisibility(goneOnComplete ? View.GONE : View.INVISIBLE);
        resetAlpha$default(view, 0.0f, view.getTranslationY(), 1, null);
    }

    private static final void runRunnable(Runnable runnable) {
        if (runnable != null) {
            runnable.run();
        }
    }
}
