package unnamed;

import com.uma.musicvl.R;

/** Stand-in of the VK SDK's layouts of its sign-in screens, which the tree lacks: the app's layouts. */
public final class AuthLayouts {
    public static final int fullscreenPassword = R.layout.vk_auth_fullscreen_password;

    private AuthLayouts() {
    }
}
