package unnamed;

/**
 * Plain stand-in for the VK SDK's sign-up flow (a sign-in service, not rebuilt), as its screens' presenters reach it:
 * the sign-up's data (nothing entered before: no password, login or token; the password rule's minimum length) and
 * the flow's listeners, which sign no one up: a checked password or an error reported to them goes nowhere.
 */
public final class SignUpFlow {
    public static final SignUpFlow INSTANCE = new SignUpFlow();
    /** The shortest password the sign-up takes. */
    public static final int MIN_PASSWORD_LENGTH = 6;

    private SignUpFlow() {
    }

    /** The flow of one sign-up (SignUpComponent): it signs no one up either. */
    public SignUpFlow(androidx.fragment.app.FragmentActivity activity, SignUpDataHolder data, AuthView router, SignUpScreens screens) {
    }

    public String getPassword() {
        return null;
    }

    public String getLogin() {
        return null;
    }

    public String getAccessToken() {
        return null;
    }

    public int getMinPasswordLength() {
        return MIN_PASSWORD_LENGTH;
    }

    public void setLogin(String login, boolean hasToken) {
    }

    public void onAuthTypeSelected(AuthLibListener.AuthType authType) {
    }

    public void onError(AuthLibListener.AuthType authType, Throwable error) {
    }

    public void onPasswordChecked(String password, boolean isStrong) {
    }

    /** The phone or e-mail a sign-up code confirmed: kept nowhere, as the flow signs no one up. */
    public void setPhone(String phone) {
    }
}
