/*
 * Immutable access credentials made of a required token, an optional secret, a lifetime in seconds
 * and a creation time in milliseconds, with value-based equals, hashCode and toString over all
 * four fields. The companion's two factories return Lazy holders. One factory captures fixed
 * values; the other calls a token provider on first access and fills in defaults when that
 * provider returns null.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VKApiCredentials {
    public static final Companion Companion = new Companion(null);
    private final String accessToken;
    private final String secret;
    private final int expiresInSec;
    private final long createdMs;

    public VKApiCredentials(String accessToken, String secret, int expiresInSec, long createdMs) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        this.accessToken = accessToken;
        this.secret = secret;
        this.expiresInSec = expiresInSec;
        this.createdMs = createdMs;
    }

    public final String getSecret() {
        return this.secret;
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VKApiCredentials)) {
            return false;
        } else {
            VKApiCredentials otherCredentials = (VKApiCredentials)other;
            if (!Intrinsics.areEqual(this.accessToken, otherCredentials.accessToken)) {
                return false;
            } else if (!Intrinsics.areEqual(this.secret, otherCredentials.secret)) {
                return false;
            } else if (this.expiresInSec != otherCredentials.expiresInSec) {
                return false;
            } else {
                return this.createdMs == otherCredentials.createdMs;
            }
        }
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination of the four fields, in field order. A null secret
        // adds 0.
        int result = this.accessToken.hashCode();
        int shifted = result * 31;
        String secretValue = this.secret;
        int secretHash = 0;
        if (secretValue != null) {
            secretHash = secretValue.hashCode();
        }

        result = shifted + secretHash;
        return ((result * 31 + Integer.hashCode(this.expiresInSec)) * 31 + Long.hashCode(this.createdMs));
    }

    @Override
    public String toString() {
        return "VKApiCredentials(accessToken=" + this.accessToken + ", secret=" + this.secret + ", expiresInSec=" + this.expiresInSec + ", createdMs=" + this.createdMs + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public final Lazy<VKApiCredentials> create(String accessToken, String secret, int expiresInSec, long createdMs) {
            Intrinsics.checkNotNullParameter(accessToken, "accessToken");
            // LazyThreadSafetyMode.NONE does no synchronisation, so this holder must be read from
            // one thread. The values are captured now, and the object is built on the first call
            // to value.
            return LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new VKApiCredentials(accessToken, secret, expiresInSec, createdMs));
        }

        public final Lazy<VKApiCredentials> createFromProvider(Function0<AuthResult5> tokenProvider) {
            Intrinsics.checkNotNullParameter(tokenProvider, "tokenProvider");
            // Uses the default synchronised lazy, so tokenProvider is invoked at most once, on the
            // first read, even with several threads.
            return LazyKt.lazy(() -> {
                AuthResult5 authResults = tokenProvider.invoke();
                String token;
                // A null result, or a null token, becomes an empty token; the other fields then
                // default to a null secret, 0 seconds and 0 ms.
                if (authResults == null || (token = authResults.getAccessToken()) == null) {
                    token = "";
                }
                String secretValue = authResults != null ? authResults.getSecret() : null;
                VKApiCredentials credentials = new VKApiCredentials(
                        token,
                        secretValue,
                        authResults != null ? authResults.getExpiresInSec() : 0,
                        authResults != null ? authResults.getCreatedMs() : 0L
                );
                return credentials;
            });
        }

        /**
         * Kotlin synthetic constructor; the marker argument is ignored and the private constructor
         * runs.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
