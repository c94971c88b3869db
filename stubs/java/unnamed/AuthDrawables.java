package unnamed;

import com.uma.musicvl.R;

/** Stand-in of the VK SDK's drawables of its sign-in screens, which the tree lacks: the app's drawables. */
public final class AuthDrawables {
    public static final int passwordErrorBackground = R.drawable.vk_auth_bg_password_error;

    private AuthDrawables() {
    }
}
