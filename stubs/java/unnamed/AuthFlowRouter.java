package unnamed;

/**
 * Plain stand-in for the VK SDK's sign-in flow router (a sign-in service, not rebuilt). The tree's own
 * unnamed/AuthFlowRouter.java stays out with the sign-in flow's screen queue (QueueController, QueueItem, its
 * Scheduler.Mode events) that it drives. AuthSynchronizer tells it when the session came back from the system
 * account; no sign-in flow runs here, so nothing waits for that.
 */
public final class AuthFlowRouter {
    public static final AuthFlowRouter instance = new AuthFlowRouter();

    private AuthFlowRouter() {
    }

    public final void onTokenReloadFromAm() {
    }

    /** A sign-up screen refused the password entered; no flow runs here to count it. */
    public final void onIncorrectPassword() {
    }

    /** A sign-up starting from a sign-in screen: no registration flow runs here. */
    public final void onRegistrationStart() {
    }

    /** The API asked for a captcha (CaptchaHandlerWrapper): no flow runs here to count it. */
    public final void showCaptchaDefault() {
    }

    /** The captcha was answered (true) or dropped (false): no flow runs here to count it. */
    public final void showCaptchaChallenge(boolean answered) {
    }
}
