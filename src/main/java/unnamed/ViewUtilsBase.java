/*
 * Base for view helpers. Every method except setViewVisibility throws NullPointerException through
 * throw null, so only a subclass override makes them usable. setViewVisibility writes View's
 * private mViewFlags by reflection, with the field looked up once and cached in static state.
 */
package unnamed;

import android.graphics.Matrix;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Field;

class ViewUtilsBase {
    ViewUtilsBase() {
    }

    public float getTransitionAlpha(View view) {
        throw null;  }

    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        throw null;  }

    public void setTransitionAlpha(View view, float alpha) {
        throw null;  }

    public void clearState(View view) {
        throw null;  }

    public void saveNonTransitionAlpha(View view) {
        throw null;  }

    public void transformMatrixToGlobal(View view, Matrix matrix) {
        throw null;  }

    public void transformMatrixToLocal(View view, Matrix matrix) {
        throw null;  }

    private static boolean fetched;
    private static Field viewFlagsField;

    public void setViewVisibility(View view, int visibility) {
        if (!fetched) {
            try {
                Field declaredField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            // fetched is set even when the lookup failed, so a missing field is not searched for
            // again and later calls do nothing.
            fetched = true;
        }
        Field field = viewFlagsField;
        if (field != null) {
            try {
                int oldFlags = field.getInt(view);
                // -13 is ~12, which clears bits 4 and 8 (View's visibility bits) before visibility
                // is or-ed in. For example, flags 20 with GONE (8) give 16 | 8 = 24.
                viewFlagsField.setInt(view, (oldFlags & -13) | visibility);
            } catch (IllegalAccessException e1) {
            }
        }
    }
}
