/*
 * Converts a Result-style value into the state object stored for a completed computation. A
 * failure becomes CompletedExceptionally. A success stays the raw value, or is wrapped together
 * with a cancellation handler when one is given.
 */
package unnamed;

public final class ResultKt {
    /**
     * Default-argument bridge: when bit 0 of the mask is set, the handler was omitted and null is
     * passed.
     */
    public static Object makeCancellableResult$default(Object obj, Function1 function1, int i, Object obj2) {
        return makeCancellableResult(obj, (i & 1) != 0 ? null : function1);
    }

    // A failed result becomes an exceptional state; a successful one gets the cancellation handler attached, if any.
    public static final <T> Object makeCancellableResult(Object obj, Function1<? super Throwable, Unit> function1) {
        Throwable exception = Result.exceptionOrNull(obj);
        if (exception == null) {
            if (function1 != null) {
                obj = new CompletedWithCancellation(obj, function1);
            }
        } else {
            obj = new CompletedExceptionally(exception, false, 2, null);
        }
        return obj;
    }

    /**
     * Same failure mapping but without a handler: a success is returned unchanged, and a failure
     * is wrapped.
     */
    public static final <T> Object makeResult(Object obj, CancellableContinuation<?> continuation) {
        Throwable exception = Result.exceptionOrNull(obj);
        return exception != null ? new CompletedExceptionally(exception, false, 2, null) : obj;
    }
}
