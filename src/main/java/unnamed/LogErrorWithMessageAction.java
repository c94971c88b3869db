/*
 * Defers an error log until invoked: the captured message, prefixed with [VKC], and the captured
 * throwable are passed together to AppLogger2.errorWithCause.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Действие, используемое в методе fun logErrorWithMessage(message: String, throwable: Throwable).
 */
final class LogErrorWithMessageAction extends Lambda implements Function0 {

    final String message;

    final Throwable throwable;
    
    LogErrorWithMessageAction(String message, Throwable throwable) {
        super(0);
        this.message = message;
        this.throwable = throwable;
    }

    /**
     * Вызывает действие.
     */
    public final Object invoke() {
        log();
        return Unit.INSTANCE;
    }
    
    /**
     * Логирование ошибки.
     */
    public final void log() {
        // The throwable goes in as the cause exactly as captured, so a null one is handed on as
        // null.
        AppLogger2.INSTANCE.errorWithCause("[VKC] " + this.message, this.throwable);
    }

}
