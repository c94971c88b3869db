/*
 * A one-argument callback: it logs the Throwable it receives, then runs the error handling of the
 * screen it was created with, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ErrorRecoveryAction extends Lambda implements Function1 {
    final RecoverableScreen outer;

    ErrorRecoveryAction(RecoverableScreen outer) {
        super(1);
        this.outer = outer;
    }

    @Override
    public final Object invoke(Object throwable) {
        VkLogger.INSTANCE.logException((Throwable) throwable);
        RecoverableScreen.handleError(outer);
        return Unit.INSTANCE;
    }
}
