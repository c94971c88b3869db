package unnamed;

/** Stand-in of the VK SDK's password screen contract, which the tree lacks: what its presenter asks of the screen. */
public interface FullscreenPasswordView extends MvpView {
    void showSubtitle(String publicLogin);

    void showPasswordError();

    void hidePasswordError();

    AuthScreen getTrackingScreen();

    void setInteractionLocked(boolean disabled);

    void setPassword(String password);

    void showVerifyByPhone();

    void goBack();

    void updateLoading(boolean isLoading);
}
