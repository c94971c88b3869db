package unnamed;

import com.uma.musicvl.R;

/**
 * Layout ids of the VK sign-in views, gathered under one class as the SDK's other resource-id holders are.
 */
public final class LayoutRes {
    public static final int enterPasswordProgressBar = R.layout.vk_enter_password_progress_bar;
    public static final int suggestItem = R.layout.vk_auth_suggest_item;
    public static final int countryPicker = R.layout.vk_auth_country_picker;
    public static final int loginConfirmation = R.layout.vk_auth_login_confirmation;
    public static final int CONFIRMATION_INFO = R.layout.vk_auth_confirmation_info_item;
    public static final int PHONE_CONFIRM = R.layout.vk_auth_phone_confirm;
    public static final int loginScreen = R.layout.vk_auth_login;
    public static final int oauthContainer = R.layout.vk_oauth_container;
    public static final int externalServiceLoginButton = R.layout.vk_external_service_login_button;
    public static final int fragmentSavedUsers = R.layout.vk_auth_saved_users;
    public static final int exchange_user_item = R.layout.vk_exchange_user_item;

    public static final int passwordFragment = R.layout.vk_auth_sign_up_password;

    /** A row of the gender picker (DialogGenderPicker). */
    public static final int layout = R.layout.vk_gender_picker_item;

    private LayoutRes() {
    }
}
