/*
 * Shared single instance of a one-argument callback. It takes an AuthResult3, checks that it is
 * not null and otherwise does nothing, returning Unit; any other argument type fails the cast.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AuthSuccessAction extends Lambda implements Function1 {
    public static final AuthSuccessAction INSTANCE = new AuthSuccessAction();

    AuthSuccessAction() {
        super(1);
    }

    private void invoke(AuthResult3 authResult) {
        Intrinsics.checkNotNullParameter(authResult, "it");
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((AuthResult3) obj);
        return Unit.INSTANCE;
    }
}
