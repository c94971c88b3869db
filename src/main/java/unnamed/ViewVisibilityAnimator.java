package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

/**
 * Manages slide-in/slide-out animations for a single View.
 *
 * The view is moved along the Y axis by its height plus {@code slideDistance}. When
 * {@code slideDown} is true the offscreen position is above the view, otherwise below it.
 * Running animations are cancelled before a new one starts, and optional callbacks are
 * invoked when the view has been shown or hidden.
 */
public final class ViewVisibilityAnimator {
    /**
     * Static, so every instance shares these interpolators.
     */
    @Deprecated
    private static final ShowInterpolator showInterpolator = new ShowInterpolator();

    @Deprecated
    private static final HideInterpolator hideInterpolator = new HideInterpolator();

    private final View view;
    private final int slideDistance;
    private final boolean slideDown;

    private final Handler handler;

    private ValueAnimator showAnimator;

    private ValueAnimator hideAnimator;

    private Function0<Unit> onShowListener;

    private Function0<Unit> onHideListener;

    public ViewVisibilityAnimator(View content, int slideDistance, boolean slideDown) {
        Intrinsics.checkNotNullParameter(content, "content");

        this.view = content;
        this.slideDistance = slideDistance;
        this.slideDown = slideDown;
        // Bound to the main looper so the delayed show start runs on the UI thread, whichever
        // thread built this object.
        this.handler = new Handler(Looper.getMainLooper());
    }

    public static final View getView(ViewVisibilityAnimator animator) {
        return animator.view;
    }

    public static final void setHideAnimator(ViewVisibilityAnimator animator, ValueAnimator hideAnimator) {
        animator.hideAnimator = hideAnimator;
    }

    public static final void setShowAnimator(ViewVisibilityAnimator animator, ValueAnimator showAnimator) {
        animator.showAnimator = showAnimator;
    }

    public static final void startShow(ViewVisibilityAnimator animator) {
        animator.startShowAnimation();
    }

    public final void setOnHideListener(Function0<Unit> callback) {
        onHideListener = callback;
    }

    public final void setOnShowListener(Function0<Unit> callback) {
        onShowListener = callback;
    }

    /**
     * When isAnimating() is false the view is hidden at once, whatever animate says. Otherwise
     * animate chooses between the slide and an immediate hide.
     */
    public final void hide(boolean animate) {
        if (!isAnimating()) {
            hideImmediately();
            return;
        }

        if (animate) {
            waitForLayoutThenShow();
        } else {
            hideImmediately();
        }
    }

    /**
     * Hides view immediately without animation.
     * Sets visibility to INVISIBLE, resets position and invokes the hide callback.
     */
    private void hideImmediately() {
        // Cancel first. Cancelling an animator runs its end listeners, which set visibility and
        // may call a callback, and the lines below then override that state.
        cancelAnimators();
        view.setVisibility(View.INVISIBLE);
        view.setTranslationY(0f);

        Function0<Unit> listener = onHideListener;
        if (listener != null) {
            listener.invoke();
        }
    }

    /**
     * Cancels running animations and starts the hide animation once the view has a size.
     */
    private void waitForLayoutThenShow() {
        cancelAnimators();

        // The slide needs the view's height, so it starts only once the view has a size.
        PreDrawSizeWaiter.whenSized(view, (w, h) -> startShowAfterLayout());
    }

    /**
     * Slides the view offscreen, then leaves it invisible and invokes the hide callback.
     */
    private void startShowAfterLayout() {
        // The height plus slideDistance moves the view fully out. For example, a height of 100 and
        // a distance of 20 give 120, or -120 when slideDown is true.
        float viewVerticalOffset = view.getHeight() + (float) slideDistance;
        float endOffset = slideDown ? -viewVerticalOffset : viewVerticalOffset;

        view.setVisibility(View.VISIBLE);

        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, endOffset);
        animator.addListener(new VisibilityEndListener(View.INVISIBLE));
        // The hide callback is captured now, so a later setOnHideListener does not affect this
        // run.
        animator.addListener(new CallbackEndListener(onHideListener));
        animator.setDuration(200L);
        animator.setInterpolator(hideInterpolator);

        // Kept so that isAnimating and cancelAnimators can see it. The end listeners clear it.
        this.hideAnimator = animator;
        animator.start();
    }

    public final boolean isAnimating() {
        // True while a show animator exists, or while the view is visible and no hide animator is
        // running. show() does nothing while this is true.
        return showAnimator != null || (ViewExtensionsKt2.isVisible(view) && hideAnimator == null);
    }

    /**
     * Starts show animation with smooth translation from offscreen.
     * Sets view visible, animates to 0 translation and invokes callback.
     */
    private void startShowAnimation() {
        float viewVerticalOffset = view.getHeight() + (float) slideDistance;
        float startOffset = slideDown ? -viewVerticalOffset : viewVerticalOffset;

        view.setVisibility(View.VISIBLE);

        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, startOffset, 0f);
        animator.addListener(new VisibilityEndListener(View.VISIBLE));
        animator.addListener(new CallbackEndListener(onShowListener));
        animator.setDuration(250L);
        animator.setInterpolator(showInterpolator);

        this.showAnimator = animator;
        animator.start();
    }

    /**
     * Cancels any running show/hide animations and clears animation references.
     */
    private void cancelAnimators() {
        if (showAnimator != null) {
            showAnimator.cancel();
        }
        showAnimator = null;

        if (hideAnimator != null) {
            hideAnimator.cancel();
        }
        hideAnimator = null;

        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Shows view with optional animation, unless it is already shown or being shown.
     * Invokes onShowListener callback when complete.
     */
    public final void show(boolean animate) {
        if (isAnimating()) {
            return;
        }

        cancelAnimators();

        if (animate) {
            // The slide starts at once only when this check passes. Otherwise the view is made
            // invisible and the slide starts 50 ms later.
            boolean isViewLaidOut = !view.isLayoutRequested() && view.getMeasuredHeight() > 0;

            if (isViewLaidOut) {
                startShowAnimation();
            } else {
                hideThenInvoke(new StartShowAnimationAction(this));
            }
        } else {
            view.setVisibility(View.VISIBLE);

            Function0<Unit> listener = onShowListener;
            if (listener != null) {
                listener.invoke();
            }
        }
    }

    private void hideThenInvoke(final Function0<Unit> callback) {
        view.setVisibility(View.INVISIBLE);
        // cancelAnimators removes this post, so a hide within the 50 ms stops the show that
        // follows.
        handler.postDelayed(() -> callback.invoke(), 50L);
    }

    /**
     * Also runs when the animator is cancelled, because cancel ends the animator.
     */
    public final class VisibilityEndListener extends AnimatorListenerAdapter {
        private final int endVisibility;

        public VisibilityEndListener(int endVisibility) {
            this.endVisibility = endVisibility;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            Intrinsics.checkNotNullParameter(animation, "animation");
            // Clears both references, not only the one for the animator that ended.
            showAnimator = null;
            hideAnimator = null;
            view.setVisibility(endVisibility);
        }
    }

    public final class CallbackEndListener extends AnimatorListenerAdapter {
        private final Function0<Unit> callback;

        public CallbackEndListener(Function0<Unit> callback) {
            this.callback = callback;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            Intrinsics.checkNotNullParameter(animation, "animation");
            showAnimator = null;
            hideAnimator = null;
            if (callback != null) {
                callback.invoke();
            }
        }
    }

    private static final class Companion {
        private Companion() {
        }
    }
}
