package unnamed;

import com.uma.musicvl.R;

/** The themes of the SDK's screens: primary while the host app is in dark mode, secondary otherwise. */
public final class StyleAppTheme {
    public static final int primary = R.style.VkSuperappTheme_Dark;
    public static final int secondary = R.style.VkSuperappTheme_Light;

    private StyleAppTheme() {
    }
}
