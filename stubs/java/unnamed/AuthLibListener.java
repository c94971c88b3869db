package unnamed;

/** Stand-in of the VK SDK's sign-in library listener, which the tree lacks: the presenter state its screens report. */
public interface AuthLibListener {
    /** Where a sign-in screen's presenter stands. */
    enum State {
        IDLE, LOADING
    }

    /** The way a sign-in screen signs the user in. */
    enum AuthType {
        PASSWORD
    }
}
