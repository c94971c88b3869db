package unnamed;

/** Stand-in of the VK SDK's session credentials, which the tree lacks: the access token and a second one (the token the app also holds). */
public final class Credentials {
    private final String accessToken;
    private final String secondaryAccessToken;

    public Credentials(String accessToken, String secondaryAccessToken) {
        this.accessToken = accessToken;
        this.secondaryAccessToken = secondaryAccessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getSecondaryAccessToken() {
        return secondaryAccessToken;
    }
}
