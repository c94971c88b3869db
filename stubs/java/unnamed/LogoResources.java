package unnamed;

import com.uma.musicvl.R;

/** Stand-in of the VK SDK's logo drawable, which the tree lacks: the app's three-layer logo. */
public final class LogoResources {
    public static final int logoLayers = R.drawable.vk_logo_layers;

    private LogoResources() {
    }
}
