/*
 * Sends a coroutine failure to the CoroutineExceptionHandler in its context, and falls back to
 * ExceptionHandlers.handleUncaught when no handler is installed or the handler itself throws.
 */
package unnamed;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineExceptions {
    /**
     * Returns the original unchanged when the handler rethrew that same object. Otherwise it wraps
     * the handler's exception in a new RuntimeException and passes the original to
     * ErrorFormatter.addSuppressed.
     */
    public static final Throwable mergeExceptions(Throwable original, Throwable thrown) {
        if (original == thrown) {
            return original;
        }

        RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", thrown);
        ErrorFormatter.addSuppressed(runtimeException, original);
        return runtimeException;
    }

    public static final void handleCoroutineException(CoroutineContext coroutineContext, Throwable th) {
        try {
            CoroutineExceptionHandler coroutineExceptionHandler = coroutineContext.get(CoroutineExceptionHandler.Key);
            if (coroutineExceptionHandler != null) {
                coroutineExceptionHandler.handleException(coroutineContext, th);
                return;
            }
        } catch (Throwable handlerException) {
            ExceptionHandlers.handleUncaught(coroutineContext, mergeExceptions(th, handlerException));
            return;
        }
        ExceptionHandlers.handleUncaught(coroutineContext, th);
    }
}
