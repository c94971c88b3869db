package unnamed;

import com.uma.musicvl.R;

/** Stand-in of the VK SDK's strings of its phone and login confirmation screens and its error texts, which the tree lacks: the app's strings. */
public final class StringRes {
    public static final int PHONE_PLACEHOLDER = R.string.vk_auth_phone_placeholder;
    public static final int TEXT_FORMAT = R.string.vk_auth_phone_confirm_subtitle;

    public static final int login_confirmation_device = R.string.vk_auth_login_confirmation_device;
    public static final int login_confirmation_place = R.string.vk_auth_login_confirmation_place;
    public static final int login_confirmation_time = R.string.vk_auth_login_confirmation_time;

    public static final int vk_auth_wrong_code = R.string.vk_auth_wrong_code;
    public static final int vk_auth_unknown_api_error = R.string.vk_auth_unknown_api_error;
    public static final int vk_auth_error_code = R.string.vk_auth_error_code;
    public static final int vk_auth_unknown_error = R.string.vk_auth_unknown_error;
    public static final int vk_auth_load_network_error = R.string.vk_auth_load_network_error;

    private StringRes() {
    }
}
