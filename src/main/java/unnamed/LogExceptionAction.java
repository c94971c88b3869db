/*
 * Defers logging of a throwable until invoked; it has no message of its own, so it logs the fixed
 * text [VKC] An error occurred with the captured throwable as the cause, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Действие, используемое в методе fun logException(throwable: Throwable).
 */
final class LogExceptionAction extends Lambda implements Function0 {

    final Throwable throwable;
    
    LogExceptionAction(Throwable th) {
        super(0);
        this.throwable = th;
    }

    /**
     * Вызывает действие.
     */
    public final Object invoke() {
        AppLogger2.INSTANCE.errorWithCause("[VKC] An error occurred", this.throwable);
        return Unit.INSTANCE;
    }
}
