/*
 * Static facade over view transition helpers. The class initializer picks one implementation by
 * API level, with 29 and up getting its own, and most methods delegate to it. Overlay accessors
 * wrap the view in a new object on each call. Two Property objects expose transition alpha and
 * clip bounds so animators can drive them.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

import androidx.core.view.ViewCompat;

class ViewUtils2 {

    private static final ViewUtilsBase impl;

    static {
        if (Build.VERSION.SDK_INT >= 29) {
            impl = new ViewTransitionHelperApi29();
        } else {
            impl = new ViewTransitionHelper();
        }
    }

     /**
      * Returns a new wrapper on every call; getViewOverlayImpl does the same with another wrapper
      * type.
      */
     static OverlayHandle getOverlay(View view) {
        return new ViewOverlayHandle(view);
    }

     static void saveNonTransitionAlpha(View view) {
        impl.saveNonTransitionAlpha(view);
    }

     static void clearNonTransitionAlpha(View view) {
        impl.clearState(view);
    }

     static float getTransitionAlpha(View view) {
        return impl.getTransitionAlpha(view);
    }

     static void setTransitionAlpha(View view, float alpha) {
        impl.setTransitionAlpha(view, alpha);
    }

    static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        impl.setLeftTopRightBottom(view, left, top, right, bottom);
    }

     static void setTransitionVisibility(View view, int visibility) {
        impl.setViewVisibility(view, visibility);
    }

     static OverlayAccess getViewOverlayImpl(View view) {
        return new ViewOverlayAccess(view);
    }

     static void transformMatrixToGlobal(View view, Matrix matrix) {
        impl.transformMatrixToGlobal(view, matrix);
    }

     static void transformMatrixToLocal(View view, Matrix matrix) {
        impl.transformMatrixToLocal(view, matrix);
    }

    /**
     * Despite its name, this reads and writes the transition alpha through the selected helper;
     * set unboxes the value, so a null Float throws NullPointerException.
     */
    static final Property<View, Float> translationAlpha =
            new Property<View, Float>(Float.class, "translationAlpha") {
                @Override
                public Float get(View view) {
                    return getTransitionAlpha(view);
                }

                @Override
                public void set(View object, Float value) {
                    ViewUtils2.setTransitionAlpha(object, value);
                }
            };

    /**
     * Goes through ViewCompat rather than the helper, so any API-level handling for clip bounds is
     * left to ViewCompat.
     */
    static final Property<View, Rect> clipBounds =
            new Property<View, Rect>(Rect.class, "clipBounds") {
                @Override
                public Rect get(View view) {
                    return ViewCompat.getClipBounds(view);
                }

                @Override
                public void set(View view, Rect value) {
                    ViewCompat.setClipBounds(view, value);
                }
            };
}
