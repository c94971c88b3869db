package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a bound reference to Logger4.e(Throwable) into a one-argument function; the receiver must
 * be a Logger4.
 */
final class ThrowableHandler extends FunctionReferenceBase implements Function1 {
    ThrowableHandler(Object receiver) {
        super(1, receiver, Logger4.class, "e", "e(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        ((Logger4) this.receiver).errorCause(th);
        return UnitResult.INSTANCE;
    }
}
