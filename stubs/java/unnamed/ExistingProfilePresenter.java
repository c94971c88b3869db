package unnamed;

/**
 * Stand-in of the VK SDK's presenter of its sign-in screens for a known profile (BaseAuthFragment), which the tree
 * lacks (the VK sign-in is not rebuilt): it fills in the profile's login, keeps the typed password and, as it signs
 * no one in, answers each sign-in try with the "wrong login or password" notice.
 */
public final class ExistingProfilePresenter extends IdleScreenPresenter<ExistingProfileView> {
    private final ExistingProfileScreenData data;
    private String password = "";

    public ExistingProfilePresenter(ExistingProfileScreenData data) {
        this.data = data;
    }

    @Override
    public void attachView(ExistingProfileView view) {
        super.attachView(view);
        view.fillPassword(data.getLogin(), null);
        view.setLoading(false);
    }

    public void onPasswordChanged(String password) {
        this.password = password;
    }

    public void onLoginClick() {
        view.hideKeyboard();
        view.onCredentialsEntered(data.getLogin(), password);
        view.hideIncorrectLoginView();
    }

    /** The SDK's other sign-in ways are not here: the screen stays. */
    public void onNotMyAccountClick() {
    }

    /** The SDK's password recovery is not here: the screen stays. */
    public void onForgetPasswordClick() {
    }
}
