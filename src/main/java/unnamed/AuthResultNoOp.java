/*
 * Singleton one-argument callback that only null-checks its AuthResult argument and returns Unit;
 * handleAuthError passes it to the default error handler as the result callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AuthResultNoOp extends Lambda implements Function1 {
    public static final AuthResultNoOp INSTANCE = new AuthResultNoOp();

    AuthResultNoOp() {
        super(1);
    }

    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((AuthResult) obj, "it");
        return Unit.INSTANCE;
    }
}
