/*
 * Request holding an auth answer and its state; both are null-checked after being passed to the
 * superclass.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AuthAnswerRequest extends AuthRequest {
  public AuthAnswerRequest(AuthState2 authState, AuthAnswer authAnswer) {
    super(authAnswer, authState);
    Intrinsics.checkNotNullParameter(authState, "authState");
    Intrinsics.checkNotNullParameter(authAnswer, "authAnswer");
  }
}
