/*
 * Holds static helpers over ContextualCallback frames: both check methods only reject a null
 * frame, and asContinuation re-types a completion without wrapping it.
 */
package unnamed;

public final class ContinuationUtilsKt {

    public static final void checkResumedFrame(ContextualCallback<?> frame) {
        Intrinsics.checkNotNullParameter(frame, "frame");
    }

    public static final void checkSuspendedFrame(ContextualCallback<?> frame) {
        Intrinsics.checkNotNullParameter(frame, "frame");
    }

    /**
     * Returns the given completion unchanged, typed as a callback of {@code T}.
     */
    public static final <T> ContextualCallback<T> asContinuation(ContextualCallback<? super T> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // The cast is unchecked and succeeds at runtime for any T because generics are erased.
        return (ContextualCallback<T>) completion;
    }
}
