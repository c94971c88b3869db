package unnamed;

/** Stand-in of the VK SDK's sign-in library listener, which the tree lacks: the presenter state its screens report, the way they sign in and the names of their statistics events. */
public interface AuthLibListener {
    /** The sign-in library's activity saves and restores its state. */
    default void onSaveInstanceState(android.os.Bundle outState) {
    }

    default void onRestoreInstanceState(android.os.Bundle savedState) {
    }

    /** Where a sign-in screen's presenter stands. */
    enum State {
        IDLE, LOADING
    }

    /** The way a sign-in screen signs the user in. */
    enum AuthType {
        PASSWORD
    }

    /** The sign-in screen a statistics event comes from. */
    enum Type {
        UNKNOWN, EXCHANGE_LOGIN
    }

    enum Event {
        EXCHANGE_LOGIN
    }

    /** The way a code screen's user confirms: by a code. */
    enum Method {
        PHONE_CODE
    }

    /** The control a statistics event names. */
    enum Button {
        AVATAR_BUTTON, SIGN_UP_BUTTON, LOGIN_BUTTON, CONTINUE_BUTTON
    }
}
