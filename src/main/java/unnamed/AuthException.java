/*
 * Checked exception that carries the auth state, session id, phone number, retry flag and an
 * optional reason of a failed auth step, so a handler can read them through the getters. The first
 * three must be non-null, checked in the constructor, but reason is not checked and may be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AuthException extends Exception {
    private final AuthState2 authState;
    private final String sid;
    private final String phone;
    private final boolean canRetry;
    private final AuthFlow.Reason reason;

    public final AuthFlow.Reason getReason() {
        return this.reason;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getSid() {
        return this.sid;
    }

    public final boolean getCanRetry() {
        return this.canRetry;
    }

    public final AuthState2 getAuthState() {
        return this.authState;
    }

    public AuthException(AuthState2 authState, String sid, String phone, boolean canRetry, AuthFlow.Reason reason) {
        Intrinsics.checkNotNullParameter(authState, "authState");
        Intrinsics.checkNotNullParameter(sid, "sid");
        Intrinsics.checkNotNullParameter(phone, "phone");
        this.authState = authState;
        this.sid = sid;
        this.phone = phone;
        this.canRetry = canRetry;
        this.reason = reason;
    }
}
