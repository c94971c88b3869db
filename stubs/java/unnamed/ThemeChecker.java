package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Stand-in of the VK SDK's theme check, which the tree lacks: a theme is the SDK's own when it defines the SDK's
 * colour attributes (here the icon colour its screens resolve, ResourceIds.attr08).
 */
public final class ThemeChecker {
    private ThemeChecker() {
    }

    public static boolean hasStyledTheme(Resources.Theme theme) {
        return theme.resolveAttribute(ResourceIds.attr08, new TypedValue(), true);
    }
}
