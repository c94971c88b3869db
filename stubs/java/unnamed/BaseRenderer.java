// Replacement for a class of the embedded chart library (MPAndroidChart-like, not served here), written from its
// callers in the tree. Base of the data renderers: the animation phase, the view port and a paint.
package unnamed;

import android.graphics.Paint;

public abstract class BaseRenderer {
    protected final AnimatorScaleHolder animator;
    protected final ZoomState zoomState;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected BaseRenderer(AnimatorScaleHolder animator, ZoomState zoomState) {
        this.animator = animator;
        this.zoomState = zoomState;
    }
}
