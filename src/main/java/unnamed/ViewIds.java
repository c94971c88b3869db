/*
 * Gathers layout view identifiers from the app's R class into named constants, so that other code
 * can refer to them from one place. Some constants use upper-case names and others use the
 * resource's own name.
 */
package unnamed;

import com.uma.musicvl.R;

public final class ViewIds {
    public static final int PROGRESS_VIEW = R.id.progressView;
    public static final int SIMILAR_CARDS_RECYCLER = R.id.similarCardsRecycler;
    public static final int HINTS = R.id.hints;
    public static final int TEXT_FIELD_FIRST_NAME = R.id.textFieldFirstName;
    public static final int CONFIRM_BUTTON = R.id.confirmButton;
    public static final int TOOLBAR = R.id.toolbar;
    public static final int ACTION = R.id.action;
    public static final int NEXT_BUTTON = R.id.nextButton;
    public static final int INPUT_LAYOUT = R.id.inputLayout;
    public static final int SWITCH_BUTTON = R.id.switchButton;
    public static final int text = R.id.text;
    public static final int suggestText = R.id.vk_suggest_text;
    public static final int progress = R.id.progress;
    public static final int title = R.id.title;
    public static final int subtitle = R.id.subtitle;
    public static final int error = R.id.error;
    public static final int password_smart_layout = R.id.password_smart_layout;
    public static final int repeat_password_smart_layout = R.id.repeat_password_smart_layout;
    public static final int vk_password = R.id.vk_password;
    public static final int vk_repeat_password = R.id.vk_repeat_password;
    public static final int progress_bar = R.id.progress_bar;
    /**
     * From here on several constant names differ from their resource names (for example
     * scroll_view and vk_login_constraint_layout), so search by the R.id value when renaming.
     */
    public static final int scrollView = R.id.scroll_view;
    public static final int constraintLayout = R.id.vk_login_constraint_layout;
    public static final int loginPasswordContainer = R.id.vk_login_password_container;
    public static final int emailOrPhone = R.id.email_or_phone;
    /**
     * Holds the same id as vk_password, so the two constants are equal and either one finds the
     * same view.
     */
    public static final int vkPassword = R.id.vk_password;
    public static final int continueBtn = R.id.continue_btn;
    public static final int passwordContainer = R.id.password_container;
    public static final int incorrectLoginView = R.id.incorrect_login_view;
    public static final int passwordOauthContainer = R.id.vk_login_oauth_container;
}
