/*
 * Helper view for MotionLayout that reads two boolean flags from XML attributes and stores a
 * progress value. setProgress passes that value to applyProgressToChild, either for the first x
 * views that a returns for the parent or for every sibling that is not a MotionHelper. The methods
 * overridden from MotionLayout.r and the drawing, layout and per-child hooks all have empty bodies
 * here, so subclasses can override them.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.HashMap;

public class MotionHelper extends androidx.constraintlayout.widget.new_ implements MotionLayout.r {
    protected View[] childViews;
    /**
     * Both flags start false and change only through the XML attributes read in c.
     */
    private boolean touchEnabled;
    private boolean autoTransition;
    private float progress;

    @Override
    public void b(MotionLayout layout, int fromState, boolean fromStart, float progress) {

    }

    public boolean isDelayedLayout() {
        return false;
    }

    @Override
    protected void c(AttributeSet attrs) {
        super.c(attrs);

        if (attrs != null) {
            // Indexes other than the two handled attributes are skipped, and each getBoolean falls
            // back to the field's current value.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, ResourceIds11.motionHelperAttrs);
            int count = typedArray.getIndexCount();

            for (int i = 0; i < count; i++) {
                int attr = typedArray.getIndex(i);

                if (attr == ResourceIds11.motionHelperTouchEnabled) {
                    touchEnabled = typedArray.getBoolean(attr, touchEnabled);
                } else if (attr == ResourceIds11.motionHelperAutoTransition) {
                    autoTransition = typedArray.getBoolean(attr, autoTransition);
                }
            }

            // The TypedArray must be recycled after use, as Android requires for obtained styled
            // attributes.
            typedArray.recycle();
        }
    }

    @Override
    public void d(MotionLayout layout, int endId) {

    }

    public void onDrawBackground(Canvas canvas) {

    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public float getProgress() {
        return progress;
    }

    public void onLayoutReady(MotionLayout layout) {

    }

    public void applyChildConstraints(MotionLayout layout, HashMap<View, androidx.constraintlayout.motion.widget.r> currentState) {

    }

    public void applyProgressToChild(View child, float value) {

    }

    @Override
    public void new__3(MotionLayout layout, int currentState, int nextState) {

    }

    public void onDrawForeground(Canvas canvas) {

    }

    @Override
    public void s(MotionLayout layout, int startId, int endId, float progress) {

    }

    public void setProgress(float progress) {
        this.progress = progress;

        // With referenced views only those get the progress, otherwise every sibling that is not a helper
        if (x > 0) {
            // The parent must be a ConstraintLayout or the cast throws ClassCastException; the
            // array returned by a is kept in childViews.
            childViews = a((ConstraintLayout)getParent());

            for (int i = 0; i < x; i++) {
                applyProgressToChild(childViews[i], progress);
            }
        } else {
            ViewGroup parent = (ViewGroup) getParent();
            int count = parent.getChildCount();

            for (int i = 0; i < count; i++) {
                View child = parent.getChildAt(i);

                // Skips this helper and every other MotionHelper sibling, so helpers never receive
                // applyProgressToChild calls from here.
                if (!(child instanceof MotionHelper)) {
                    applyProgressToChild(child, progress);
                }
            }
        }
    }

    public boolean isAutoTransition() {
        return autoTransition;
    }

    protected MotionHelper() {
        super(null);
    }
}
