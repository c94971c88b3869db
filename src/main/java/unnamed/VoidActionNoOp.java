/*
 * Singleton zero-argument callback that does nothing and returns Unit; handleAuthError passes it
 * as the finally action.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class VoidActionNoOp extends Lambda implements Function0 {
    public static final VoidActionNoOp INSTANCE = new VoidActionNoOp();

    VoidActionNoOp() {
        super(0);
    }

    public Object invoke() {
        return Unit.INSTANCE;
    }
}
