package unnamed;

/**
 * Stand-in of the VK SDK's anonymous token, which the tree lacks: the token that calls go with before a user signs
 * in, fetched from the API host's get_anonym_token (TokenRequest) and marked confirmed once the server gave it.
 */
public final class AnonymousToken {
    private volatile String token;
    private volatile boolean confirmed;

    public AnonymousToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void markConfirmed() {
        this.confirmed = true;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    /** Whether the client runs on it: an environment holds one only for calls without a user session. */
    public boolean isValid() {
        return true;
    }
}
