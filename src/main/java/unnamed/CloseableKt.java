/*
 * Closes a resource after a block finishes while keeping the block's own failure as the primary
 * error.
 */
package unnamed;

public final class CloseableKt
{
    public static final void closeFinally(final AutoCloseable closeable, final Throwable cause) {
        try {
            if (closeable != null) {
                // With no earlier failure, an error from close propagates unchanged.
                if (cause == null) {
                    closeable.close();
                }
                else {
                    try {
                        closeable.close();
                    }
                    catch (Throwable closeError) {
                        // When the block already failed, a close error is attached to that cause
                        // as suppressed instead of replacing it.
                        kotlin.ExceptionsKt.addSuppressed(cause, closeError);
                    }
                }
            }
        }
        catch (Throwable thrown) {
            // Any throwable, including checked ones from close, is rethrown unchanged without a
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
