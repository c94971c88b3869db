package unnamed;

/** The screen that AppRequestPresenter drives: ShortcutActivity, which opens a web app from a home-screen shortcut. */
public interface ShortcutView {

    /** Not signed in: asks the auth bridge to sign in for the app. */
    void showAuth(long appId);

    /** Opens the resolved web app. */
    void showApp(ResolvingResult resolvingResult);

    void hideError();

    void showError();
}
