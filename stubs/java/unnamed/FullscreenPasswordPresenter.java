package unnamed;

/**
 * Stand-in of the VK SDK's password screen presenter, which the tree lacks (the VK sign-in is not rebuilt): it shows
 * the login, takes the typed password and, as it signs no one in, answers each try with the password error.
 */
public final class FullscreenPasswordPresenter extends IdleScreenPresenter<FullscreenPasswordView> implements PasswordScreenPresenter {
    private final FullscreenPasswordData data;
    private String password = "";

    public FullscreenPasswordPresenter(FullscreenPasswordData data) {
        this.data = data;
    }

    @Override
    public void attachView(FullscreenPasswordView view) {
        super.attachView(view);
        view.showSubtitle(data.getLogin());
        view.updateLoading(false);
    }

    @Override
    public void onPasswordChanged(String password) {
        this.password = password;
        view.hidePasswordError();
        view.updateLoading(false);
    }

    /** The next button: the stand-in grants no sign-in. */
    @Override
    public void onNextClick() {
        view.showPasswordError();
    }

    @Override
    public void onForgetPassword() {
        view.showVerifyByPhone();
    }

    /** The SDK's phone check is not here: the screen goes back to the sign-in that opened it. */
    @Override
    public void onVerifyByPhone() {
        view.goBack();
    }

    @Override
    public boolean isActive() {
        return !password.isEmpty();
    }

    @Override
    public void onStart4() {
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onPause2() {
    }
}
