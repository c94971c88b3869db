package unnamed;

import com.uma.musicvl.R;

/** Stand-in of the VK SDK's layouts of its sign-in screens, which the tree lacks: the app's layouts. */
public final class AuthLayouts {
    public static final int fullscreenPassword = R.layout.vk_auth_fullscreen_password;
    public static final int existingAccount = R.layout.vk_auth_existing_account;
    public static final int askPassword = R.layout.vk_ask_password_fragment;

    private AuthLayouts() {
    }
}
