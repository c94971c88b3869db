package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a bound reference to AppLogger2.e(Throwable) into a one-argument function; the receiver must
 * be a AppLogger2.
 */
final class ThrowableHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    ThrowableHandler(Object receiver) {
        super(1, receiver, AppLogger2.class, "e", "e(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        ((AppLogger2) this.receiver).errorCause(th);
        return kotlin.Unit.INSTANCE;
    }
}
