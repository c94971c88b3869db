package unnamed;

/** Stand-in of the VK SDK's sources of a sign-in through another VK app, which the tree lacks. */
public final class ExternalAuth {
    private ExternalAuth() {
    }

    public abstract static class LoginSource {
        public final long timeout;
        public final String nonce;
        public final String redirectUri;

        LoginSource(long timeout, String nonce, String redirectUri) {
            this.timeout = timeout;
            this.nonce = nonce;
            this.redirectUri = redirectUri;
        }

        public static final class SessionLoginSource extends LoginSource {
            public final String sessionId;

            public SessionLoginSource(String sessionId, long timeout, String nonce, String redirectUri) {
                super(timeout, nonce, redirectUri);
                this.sessionId = sessionId;
            }
        }

        public static final class UuidLoginSource extends LoginSource {
            public UuidLoginSource(long timeout, String nonce, String redirectUri) {
                super(timeout, nonce, redirectUri);
            }
        }
    }
}
