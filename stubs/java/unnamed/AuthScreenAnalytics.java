package unnamed;

/** Stand-in of the VK SDK's statistics of one sign-in screen (its statistics service is not rebuilt): it logs the event. */
public final class AuthScreenAnalytics {
    private final AuthScreen screen;

    public AuthScreenAnalytics(AuthScreen screen) {
        this.screen = screen;
    }

    public void trackAuthStarted() {
        VkLogger.INSTANCE.logDebug("[AuthScreenAnalytics] auth started, screen=" + screen);
    }
}
