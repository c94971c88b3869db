package unnamed;

/**
 * Stand-in of the VK sign-up service's answer to a phone check (the service is not rebuilt), which the tree lacks:
 * whether it took the number, and the check's session id and hint, as LibverifyScreenData reads them.
 */
public final class SignUpResponse {
    private final boolean successful;
    private final String sid;
    private final String hint;

    public SignUpResponse(boolean successful, String sid, String hint) {
        this.successful = successful;
        this.sid = sid;
        this.hint = hint;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public String getSid() {
        return sid;
    }

    public String getHint() {
        return hint;
    }
}
