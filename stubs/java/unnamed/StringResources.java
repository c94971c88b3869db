package unnamed;

import com.uma.musicvl.R;

/** Stand-in of the VK SDK's strings of its login confirmation statuses, which the tree lacks: the app's strings. */
public final class StringResources {
    public static final int confirmation_allowed_title = R.string.vk_auth_confirmation_allowed_title;
    public static final int confirmation_already_allowed_subtitle = R.string.vk_auth_confirmation_already_allowed_subtitle;
    public static final int confirmation_already_allowed_title = R.string.vk_auth_confirmation_already_allowed_title;
    public static final int confirmation_already_button = R.string.vk_auth_confirmation_already_button;
    public static final int confirmation_already_confirmed_subtitle = R.string.vk_auth_confirmation_already_confirmed_subtitle;
    public static final int confirmation_already_confirmed_title = R.string.vk_auth_confirmation_already_confirmed_title;
    public static final int confirmation_already_denied_subtitle = R.string.vk_auth_confirmation_already_denied_subtitle;
    public static final int confirmation_already_denied_title = R.string.vk_auth_confirmation_already_denied_title;
    public static final int confirmation_denied_subtitle = R.string.vk_auth_confirmation_denied_subtitle;
    public static final int confirmation_denied_title = R.string.vk_auth_confirmation_denied_title;
    public static final int confirmation_error_allow_subtitle = R.string.vk_auth_confirmation_error_allow_subtitle;
    public static final int confirmation_error_button = R.string.vk_auth_confirmation_error_button;
    public static final int confirmation_error_deny_subtitle = R.string.vk_auth_confirmation_error_deny_subtitle;
    public static final int confirmation_error_title = R.string.vk_auth_confirmation_error_title;
    public static final int confirmation_success_button = R.string.vk_auth_confirmation_success_button;

    private StringResources() {
    }

    /** The text of a progress dialog (ProgressDialogHelper) that is given none. */
    public static final int DEFAULT_MESSAGE = R.string.vk_progress_dialog_message;
}
