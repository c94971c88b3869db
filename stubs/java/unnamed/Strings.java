package unnamed;

import com.uma.musicvl.R;

/** Stand-in of the VK SDK's strings of its sign-up password screen and people search, which the tree lacks: the app's strings. */
public final class Strings {
    public static final int passwordErrorTooShort = R.string.vk_auth_sign_up_password_too_short;
    public static final int passwordErrorEquality = R.string.vk_auth_sign_up_password_mismatch;
    public static final int passwordMinLength = R.string.vk_auth_sign_up_password_min_length;
    public static final int passwordComplexity = R.string.vk_auth_sign_up_password_complexity;
    public static final int passwordComplexityOk = R.string.vk_auth_sign_up_password_complexity_ok;
    public static final int passwordComplexityErrorBold = R.string.vk_auth_sign_up_password_complexity_error;
    public static final int passwordComplexityInvalidBold = R.string.vk_auth_sign_up_password_complexity_invalid;
    public static final int passwordComplexityNormalBold = R.string.vk_auth_sign_up_password_complexity_normal;
    public static final int passwordComplexityOkBold = R.string.vk_auth_sign_up_password_complexity_strong;
    public static final int filterDescription = R.string.vk_search_params_filter;
    public static final int ageFromHint = R.string.vk_search_params_age_from_hint;
    public static final int ageToHint = R.string.vk_search_params_age_to_hint;
    public static final int ageFromValue = R.string.vk_search_params_age_from_value;
    public static final int ageToValue = R.string.vk_search_params_age_to_value;

    private Strings() {
    }
}
