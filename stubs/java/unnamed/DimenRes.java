package unnamed;

import com.uma.musicvl.R;

/** Stand-in of the VK SDK's sizes of its sign-in screens, which the tree lacks: the app's dimens. */
public final class DimenRes {
    public static final int resIdSmall = R.dimen.vk_auth_login_logo_small;
    public static final int resIdLarge = R.dimen.vk_auth_login_logo_large;

    private DimenRes() {
    }
}
