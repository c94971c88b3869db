/*
 * Carries an auth state and an auth answer into BaseAuthAnswer, answer first, then rejects either
 * argument if it is null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AuthStateAnswer extends BaseAuthAnswer {
    public AuthStateAnswer(AuthState2 authState, AuthAnswer authAnswer) {
        super(authAnswer, authState);
        Intrinsics.checkNotNullParameter(authState, "authState");
        Intrinsics.checkNotNullParameter(authAnswer, "authAnswer");
    }
}
