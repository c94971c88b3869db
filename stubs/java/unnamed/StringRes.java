package unnamed;

import com.uma.musicvl.R;

/** Stand-in of the VK SDK's strings of its phone confirmation screen, which the tree lacks: the app's strings. */
public final class StringRes {
    public static final int PHONE_PLACEHOLDER = R.string.vk_auth_phone_placeholder;
    public static final int TEXT_FORMAT = R.string.vk_auth_phone_confirm_subtitle;

    private StringRes() {
    }
}
