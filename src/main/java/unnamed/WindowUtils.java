package unnamed;

import android.view.Window;

import androidx.core.view.WindowCompat;

/** The window's system bars. */
public final class WindowUtils {
    private WindowUtils() {
    }

    /** Dark status bar icons over a light screen when light is true, light icons otherwise. */
    public static void setLightStatusBar(Window window, boolean light) {
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }
}
