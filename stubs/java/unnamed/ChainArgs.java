package unnamed;

/**
 * Stand-in of the argument that the VK SDK's call chain hands from link to link (its files also name it
 * ApiCall, Arguments, CallArgs, RequestArgs, CallContext and CaptchaData): the user's answer to a captcha, which
 * goes with the call again. ApiClient3 starts each chain with an empty one.
 */
public class ChainArgs {
    private final String captchaSid;
    private final String captchaKey;

    public ChainArgs() {
        this(null, null);
    }

    public ChainArgs(String captchaSid, String captchaKey) {
        this.captchaSid = captchaSid;
        this.captchaKey = captchaKey;
    }

    public String getCaptchaSid() {
        return captchaSid;
    }

    public String getCaptchaKey() {
        return captchaKey;
    }

    /** Whether it holds a captcha answer. */
    public boolean isValid() {
        return captchaSid != null && captchaKey != null;
    }
}
