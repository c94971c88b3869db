package unnamed;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Stand-in of the VK SDK's theme delegate, which the tree lacks: the host's theming that ThemeTints hands its calls to
 * when one is set. The app sets none, so ThemeTints resolves every colour from the view's own theme.
 */
public interface ThemeDelegate {
    int getThemeColor(int colorRes);

    void setTextColor(TextView view, int colorAttr);

    void setTint(ImageView imageView, int drawableRes, int colorAttr);

    void setTintMode(ImageView view, int colorAttr, PorterDuff.Mode mode);

    void setStatusBarStyle(Activity activity);

    void addListener(TintListener listener);

    void removeListener(TintListener listener);

    /** Told when the theme's tints change. */
    interface TintListener {
    }
}
