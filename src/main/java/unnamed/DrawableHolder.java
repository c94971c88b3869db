/*
 * A contract for an object exposing a readable, replaceable Android Drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableHolder {
    Drawable getDrawable();

    void setDrawable(Drawable drawable);
}
