/*
 * An AuthResult carrying one ExtendedSilentToken, which must be non-null at construction and is
 * returned as is by getToken.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SilentAuthExtended extends AuthResult {

    private final ExtendedSilentToken token;

    public SilentAuthExtended(ExtendedSilentToken authExtendedSilentToken) {
        super(null);
        Intrinsics.checkNotNullParameter(authExtendedSilentToken, "authExtendedSilentToken");
        this.token = authExtendedSilentToken;
    }

    public final ExtendedSilentToken getToken() {
        return this.token;
    }
}
