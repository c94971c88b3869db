package unnamed;

/**
 * The tags of the fast-login states (AuthState and its subclasses): what the fast-login view shows.
 */
public final class AuthStates {
    private AuthStates() {
    }

    public enum State {
        LOADING, PROVIDED_USER, ENTER_LOGIN, ENTER_PHONE, LOADED_USERS, NO_DATA
    }
}
