package unnamed;

/**
 * Stand-in of the VK SDK's contract of its sign-in screens for a known profile (BaseAuthFragment), which the tree
 * lacks: what their presenter asks of the screen.
 */
public interface ExistingProfileView extends MvpView {
    void setLoading(boolean loading);

    void onCredentialsEntered(String login, String password);

    void hideKeyboard();

    void fillPassword(String login, String password);

    /** Shows the "wrong login or password" notice. */
    void hideIncorrectLoginView();

    AnalyticsEvent getScreenType();

    void setPasswordEnabled(boolean locked);
}
