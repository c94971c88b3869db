package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Синглтон для логирования.
 *
 * Логирование по-умолчанию включено.
 *
 * @see setEnabled Установить включено ли логирование.
 */
public final class VkLogger {
    public static final VkLogger INSTANCE = new VkLogger();

    /**
     * The flag is static, so one switch covers every caller. It is on by default.
     */
    private static boolean enabled = true;

    private VkLogger() {
    }

    /**
     * Вызывает [block], если логирования включены, в противном случае - ничего не
     * происходит.
     */
    private void runIfEnabled(Function0<Unit> block) {
        // The flag is read at each call, so disabling stops later messages, not ones already
        // logged.
        if (enabled) {
            block.invoke();
        }
    }

    /**
     * Логирует ошибку с предоставленным сообщением и причиной.
     *
     * @param message   Логируемое сообщение.
     * @param throwable Причина ошибки.
     */
    public final void logErrorWithMessage(String message, Throwable throwable) {
        // The action object is created even when logging is off. Only its invocation is skipped.
        runIfEnabled(new LogErrorWithMessageAction(message, throwable));
    }
    
    /**
     * Логирует ошибку с предоставленной причиной.
     *
     * @param throwable Причина ошибки.
     */
    public final void logException(Throwable throwable) {
        runIfEnabled(new LogExceptionAction(throwable));
    }

    /**
     * Логирует предупреждение с предоставленным сообщением.
     *
     * @param message Логируемое сообщение.
     */
    public final void logWarning(String message) {
        runIfEnabled(new LogWarningAction(message));
    }

    /**
     * Логирует информационное значение с предоставленным сообщением.
     *
     * @param message Логируемое сообщение.
     */
    public final void logInfo(String message) {
        runIfEnabled(new LogInfoAction(message));
    }
    
    /**
     * Логирует отладочное значение с предоставленным сообщением.
     *
     * @param message Логируемое сообщение.
     */
    public final void logDebug(String message) {
        runIfEnabled(new LogDebugAction(message));
    }

    /**
     * Устанавливает включено ли логирование.
     *
     * @param enabled True, если логирование включено, false в противном случае.
     */
    public final void setEnabled(boolean enabled) {
        // Writes the static flag, so the change applies to every caller at once.
        VkLogger.enabled = enabled;
    }
    
    /**
     * Логирует подробное значение с предоставленным сообщением.
     *
     * @param message Логируемое сообщение.
     */
    public final void logVerbose(String message) {
        runIfEnabled(new LogVerboseAction(message));
    }
}
