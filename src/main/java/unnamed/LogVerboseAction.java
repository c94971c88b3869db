/*
 * Defers a verbose log line until invoked; invoke calls log, which prefixes the captured message
 * with [VKC] and sends it to AppLogger2.verbose, then returns Unit so the object can run as a
 * Function0.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Действие, используемое в методе fun logVerbose(message: String).
 */
final class LogVerboseAction extends Lambda implements Function0 {
    final String message;
    
    LogVerboseAction(String message) {
        super(0);
        this.message = message;
    }

    /**
     * Вызывает действие.
     */
    public final Object invoke() {
        log();
        return Unit.INSTANCE;
    }
    
    /**
     * Логирование сообщения.
     */
    public final void log() {
        AppLogger2.INSTANCE.verbose("[VKC] " + this.message);
    }
}
