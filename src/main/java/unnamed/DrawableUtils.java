/*
 * Helpers that act on a view's background only when it is a ShapeDrawable2, pushing a corner
 * radius or parent bounds into it, plus factories for shape defaults and shape animations.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public class DrawableUtils {

    static ShapeDefaults createDefaults() {
        return new ShapeDefaults();
    }

    public static void setBackgroundRadius(View view, float radius) {
        Drawable drawable =view.getBackground();

        if (drawable instanceof ShapeDrawable2) {
            ((ShapeDrawable2)drawable).setRadius(radius);
        }
    }

    public static void refreshBackgroundBounds(View view) {
        Drawable drawable  = view.getBackground();

        if (drawable instanceof ShapeDrawable2) {
            updateBackgroundBounds(view, (ShapeDrawable2)drawable);
        }
    }

    static ShapeAnimation createDefaultAnimation() {
        return new DefaultShapeAnimation();
    }

    public static void updateBackgroundBounds(View view, ShapeDrawable2 drawable) {
        // Parent bounds are copied only while the drawable has bounds syncing enabled; otherwise
        // the call does nothing.
        if (drawable.isBoundsSyncEnabled()) {
            drawable.setParentBounds(ViewBounds.getParentBounds(view));
        }
    }

    /**
     * Only 1 yields AlternateShapeAnimation; 0 and every other value yield a
     * DefaultShapeAnimation.
     */
    static ShapeAnimation createAnimator(int animator) {
        if (animator == 0) {
            return new DefaultShapeAnimation();
        }

        if (animator != 1) {
            return createDefaultAnimation();
        }

        return new AlternateShapeAnimation();
    }
}
