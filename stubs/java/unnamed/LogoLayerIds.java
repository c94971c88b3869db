package unnamed;

import com.uma.musicvl.R;

/** Stand-in of the VK SDK's ids of its logo's layers, which the tree lacks: the app's layer ids. */
public final class LogoLayerIds {
    public static final int baseLayer = R.id.vk_logo_base_layer;
    public static final int tintLayer = R.id.vk_logo_tint_layer;
    public static final int accentLayer = R.id.vk_logo_accent_layer;

    private LogoLayerIds() {
    }
}
