package unnamed;

import com.uma.musicvl.R;

/** Stand-in of the VK SDK's strings of its phone and login confirmation screens, its login screen and OAuth buttons, its error texts and its mini-app pay sheets' texts, which the tree lacks: the app's strings. */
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

    public static final int vk_bottom_sheet_confirmation_cancel = R.string.vk_bottom_sheet_confirmation_cancel;
    public static final int subscription_title_app = R.string.vk_subscription_title_app;
    public static final int subscription_title_game = R.string.vk_subscription_title_game;
    public static final int subscription_price_per_period = R.string.vk_subscription_price_per_period;
    public static final int subscription_trial_then_price = R.string.vk_subscription_trial_then_price;
    public static final int subscription_balance = R.string.vk_subscription_balance;
    public static final int subscription_payment_settings = R.string.vk_subscription_payment_settings;
    public static final int subscription_trial_payment_settings = R.string.vk_subscription_trial_payment_settings;
    public static final int vk_in_paiment_settings = R.string.vk_in_paiment_settings;
    public static final int vk_subscription_try_free = R.string.vk_subscription_try_free;
    public static final int vk_create_subscription_confirm = R.string.vk_create_subscription_confirm;
    public static final int vk_create_subscription_dismiss = R.string.vk_create_subscription_dismiss;
    public static final int order_title = R.string.vk_order_title;
    public static final int order_balance = R.string.vk_order_balance;
    public static final int titleFormat = R.string.vk_subscription_active_till;
    public static final int subtitleIfTrue = R.string.vk_subscription_in_game;
    public static final int subtitleIfFalse = R.string.vk_subscription_in_app;
    public static final int INVITE_FRIENDS_TITLE = R.string.vk_leaderboard_invite_friends;
    public static final int INVITE_FRIENDS_SUBTITLE = R.string.vk_leaderboard_invite_friends_subtitle;
    public static final int POINTS_FORMAT = R.string.vk_leaderboard_points;
    public static final int ZERO_POINTS = R.string.vk_leaderboard_zero_points;
    public static final int points_button_label = R.string.vk_leaderboard_points_close;
    public static final int default_button_label = R.string.vk_leaderboard_close;
    public static final int fbServiceName = R.string.vk_oauth_fb;
    public static final int googleServiceName = R.string.vk_oauth_google;
    public static final int okServiceName = R.string.vk_oauth_ok;
    public static final int mailruServiceName = R.string.vk_oauth_mailru;
    public static final int esiaServiceName = R.string.vk_oauth_esia;
    public static final int loginWithService = R.string.vk_oauth_login_with;
    public static final int defaultExternalLoginHeader = R.string.vk_auth_other_ways;
    public static final int dialogTitle = R.string.vk_auth_login_dialog_title;
    public static final int positiveButton = R.string.vk_auth_login_dialog_yes;
    public static final int negativeButton = R.string.vk_auth_login_dialog_no;
    public static final int legal_notes_text = R.string.vk_auth_legal_notes;
    public static final int confirmation_subtitle = R.string.vk_phone_validation_confirmation_subtitle;
    public static final int validation_success = R.string.vk_phone_validation_success;
    public static final int phone_validation_negative_optional = R.string.vk_phone_validation_negative_optional;
    public static final int phone_validation_negative_required = R.string.vk_phone_validation_negative_required;
    public static final int verify_title = R.string.vk_phone_validation_title;
    public static final int verify_positive = R.string.vk_phone_validation_positive;
    public static final int verify_neutral = R.string.vk_phone_validation_neutral;
    public static final int vk_auth_error = R.string.vk_phone_validation_error;
    public static final int vk_ok = android.R.string.ok;

    private StringRes() {
    }

    public static final int MALE_TITLE = R.string.vk_gender_male;
    public static final int FEMALE_TITLE = R.string.vk_gender_female;
}
