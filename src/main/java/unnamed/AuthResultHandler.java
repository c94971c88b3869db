/*
 * Callback that hands one fixed AuthResult3 to each AuthListener it is invoked with, by calling
 * onAuthenticated. The generic invoke casts its argument to AuthListener and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AuthResultHandler extends Lambda implements Function1 {
    final AuthResult3 val$authResult;

    AuthResultHandler(AuthResult3 authResult) {
        super(1);
        this.val$authResult = authResult;
    }

    private void invoke(AuthListener listener) {
        Intrinsics.checkNotNullParameter(listener, "it");
        listener.onAuthenticated(this.val$authResult);
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((AuthListener) obj);
        return Unit.INSTANCE;
    }
}
