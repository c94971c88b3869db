package unnamed;

import com.uma.musicvl.R;

/** Stand-in of the VK SDK's strings of its sign-in screens, which the tree lacks: the app's strings. */
public final class AuthStrings {
    public static final int subtitlePrefix = R.string.vk_auth_fullscreen_password_subtitle;
    public static final int forgetPasswordText = R.string.vk_auth_other_ways;
    public static final int loginWithAccount = R.string.vk_auth_login_with_account;

    private AuthStrings() {
    }
}
