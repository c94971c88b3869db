/*
 * Holds a pair of scale factors, both starting at 1.0, together with an animator update listener.
 * Subclasses can change the protected scales, and callers read them through the getters.
 */
package unnamed;

import android.animation.ValueAnimator;

public class AnimatorScaleHolder {
    protected float scaleX;
    protected float scaleY;
    private ValueAnimator.AnimatorUpdateListener updateListener;

    public AnimatorScaleHolder(ValueAnimator.AnimatorUpdateListener updateListener) {
        super();
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.updateListener = updateListener;
    }

    public float getScaleX() {
        return this.scaleX;
    }

    public float getScaleY() {
        return this.scaleY;
    }
}
