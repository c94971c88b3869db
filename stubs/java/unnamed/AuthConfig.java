package unnamed;

/** Stand-in of the VK SDK's sign-in config, which the tree lacks: the router of the sign-in screens. */
public final class AuthConfig {
    private final Object router;

    public AuthConfig(Object router) {
        this.router = router;
    }

    public Object getRouter() {
        return router;
    }

    /** How long a sign-in through another VK app waits, in milliseconds. */
    public static long getOpenAuthTimeout() {
        return 60_000L;
    }
}
