package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference that passes a Throwable to VkLogger.logException and always returns Unit.
 */
final class ErrorHandlerRef extends FunctionReferenceImpl implements Function1 {
    ErrorHandlerRef(Object logger) {
        super(1, logger, VkLogger.class, "e", "e(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public final Object invoke(Object value) {
        Throwable error = (Throwable)value;
        ((VkLogger)this.receiver).logException(error);
        return Unit.INSTANCE;
    }
}
