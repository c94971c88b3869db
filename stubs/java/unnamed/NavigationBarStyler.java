package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

/** Stand-in of the VK SDK's navigation bar helper, which the tree lacks: dark bar icons over a light bar. */
public final class NavigationBarStyler {
    private NavigationBarStyler() {
    }

    public static boolean isLightColor(int color) {
        return ColorUtils.isColorLight(color);
    }

    public static void setLightNavigationBar(Window window, boolean light) {
        if (Build.VERSION.SDK_INT >= 26) {
            View decorView = window.getDecorView();
            int flags = decorView.getSystemUiVisibility();
            decorView.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }
}
