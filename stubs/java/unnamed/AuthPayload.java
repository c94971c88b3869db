package unnamed;

/** Stand-in of the VK SDK's sign-in payload, which the tree lacks: the phone validation that a repeated sign-in carries, and its source. */
public final class AuthPayload {
    private final String phoneMask;
    private final String validationSid;
    private final String validationType;
    private final LoginMode source;

    public AuthPayload(String phoneMask, String validationSid, String validationType, LoginMode source) {
        this.phoneMask = phoneMask;
        this.validationSid = validationSid;
        this.validationType = validationType;
        this.source = source;
    }
}
