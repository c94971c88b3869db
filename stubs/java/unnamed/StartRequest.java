package unnamed;

/**
 * Stand-in of the VK SDK sign-in router's request type StartRequest, which the tree lacks: the sign-in that the
 * account's host asks to go on elsewhere (AuthErrorHandler hands it on an AuthException3).
 */
public final class StartRequest {
    public final AuthException3 error;
    public final AuthMetaInfo authMetaInfo;

    public StartRequest(AuthException3 error, AuthMetaInfo authMetaInfo) {
        this.error = error;
        this.authMetaInfo = authMetaInfo;
    }
}
