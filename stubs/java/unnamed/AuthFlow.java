package unnamed;

/** Stand-in of the VK SDK's sign-in flows that the tree lacks: the ones a started sign-in screen is told to run. */
public enum AuthFlow {
    OtherAuth,
    AccessRecovery;

    /** Why a sign-in step failed (AuthException.getReason); no caller names a value. */
    public enum Reason {
    }
}
