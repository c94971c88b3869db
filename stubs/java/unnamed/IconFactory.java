// Stand-in for the icon painter of the myTarget ad SDK (not served here): a plain placeholder close icon, one solid
// dark-grey square.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public final class IconFactory {
    private IconFactory() {
    }

    public static Bitmap createCloseIcon(Context context) {
        int size = ViewLayoutUtils.dpToPx(24, context);
        Bitmap icon = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        icon.eraseColor(0xFF444444);
        return icon;
    }
}
