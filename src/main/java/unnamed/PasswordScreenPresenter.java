package unnamed;

/**
 * The password screen's presenter: a ScreenPresenter2 over FullscreenPasswordView that also takes the screen's
 * input and clicks.
 */
public interface PasswordScreenPresenter extends ScreenPresenter2<FullscreenPasswordView> {
    void onPasswordChanged(String password);

    void onForgetPassword();

    void onVerifyByPhone();

    void onStart4();

    boolean isActive();

    void onMessage(String message);

    void onPause2();

    void onNextClick();
}
