package unnamed;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Stand-in of the VK SDK's current-theme holder, which the tree lacks: ThemeManager asks whether the current
 * theme is light, which here follows the app's night mode.
 */
public final class AppTheme {
    private final boolean light;

    private AppTheme(boolean light) {
        this.light = light;
    }

    public static AppTheme current() {
        return new AppTheme(AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES);
    }

    public boolean isLight() {
        return light;
    }
}
