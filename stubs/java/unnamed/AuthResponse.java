package unnamed;

/**
 * Stand-in of the VK API's answer to its phone validation check, which the tree lacks (the API server is not rebuilt):
 * the check's status (0 sid only, 1 phone to confirm, 2 optional and 3 required confirmation, 4 confirmed), its sid
 * and the masked phone.
 */
public final class AuthResponse {
    private final int status;
    private final String sid;
    private final String phoneMask;

    public AuthResponse(int status, String sid, String phoneMask) {
        this.status = status;
        this.sid = sid;
        this.phoneMask = phoneMask;
    }

    public int getStatus() {
        return status;
    }

    public String getSid() {
        return sid;
    }

    public String getPhoneMask() {
        return phoneMask;
    }
}
