/*
 * A self-reposting frame callback that keeps a BlurredFrameLayout redrawing about thirty times a
 * second.
 */
package ru.pelraro.moosic.ui.base.blur;

import android.view.Choreographer;

/** Invalidates the layout and reschedules itself every 33 ms. */
public final class BlurFrameCallback implements Choreographer.FrameCallback {
    final BlurredFrameLayout layout;

    BlurFrameCallback(BlurredFrameLayout blurredFrameLayout) {
        layout = blurredFrameLayout;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        layout.invalidate();
        // Reposting keeps the loop running until the layout removes the callback from the
        // Choreographer.
        Choreographer.getInstance().postFrameCallbackDelayed(this, 33);
    }
}
