package unnamed;

/**
 * Действие, используемое в методе fun logException(throwable: Throwable).
 */
final class LogExceptionAction extends Lambda implements ResultInvoker {

    final Throwable throwable;
    
    LogExceptionAction(Throwable th) {
        super(0);
        this.throwable = th;
    }

    /**
     * Вызывает действие.
     */
    public final Object invoke() {
        // Uses a fixed message under the shared "[VKC]" prefix. Only the throwable varies.
        AppLogger2.INSTANCE.errorWithCause("[VKC] An error occurred", this.throwable);
        return Unit.INSTANCE;
    }
}
