/*
 * Checked exception that carries a silent token, its UUID and an integer code, each exposed
 * through a getter. Both strings are rejected at construction if null, and no message or cause is
 * passed to Exception.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SilentTokenException extends Exception {

    private final String silentToken;
    private final String silentTokenUuid;
    private final int code;

    public SilentTokenException(final String silentToken, final String silentTokenUuid, final int code) {
        Intrinsics.checkNotNullParameter(silentToken, "silentToken");
        Intrinsics.checkNotNullParameter(silentTokenUuid, "silentTokenUuid");
        this.silentToken = silentToken;
        this.silentTokenUuid = silentTokenUuid;
        this.code = code;
    }

    public final String getSilentTokenUuid() {
        return silentTokenUuid;
    }

    public final int getCode() {
        return code;
    }

    public final String getSilentToken() {
        return silentToken;
    }
}
