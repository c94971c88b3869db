package unnamed;

/** Stand-in of the VK SDK's holder of how the current sign-in goes on, which the tree lacks: it keeps the last type set. */
public final class AuthTypeStore {
    public static final AuthTypeStore instance = new AuthTypeStore();
    private AuthType authType;

    private AuthTypeStore() {
    }

    public void setAuthType(AuthType authType) {
        this.authType = authType;
    }
}
