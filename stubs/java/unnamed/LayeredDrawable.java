package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

/** Stand-in of the VK SDK's tinted drawable, which the tree lacks: the given drawable, drawn in the given colour. */
public final class LayeredDrawable extends LayerDrawable {
    public LayeredDrawable(Drawable drawable, int color) {
        super(new Drawable[]{drawable});
        setTint(color);
    }
}
