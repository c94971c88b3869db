/*
 * Cancels the Job found in a coroutine context, if there is one, optionally passing a cancellation
 * cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

final class JobUtilsKt {
    // Default-argument variant: bit 0 of the mask drops the cancellation cause.
    public static void cancelJob$default(CoroutineContext coroutineContext, CancellationException cancellationException, int mask, Object unused) {
        JobUtils.cancelJob(coroutineContext, (mask & 1) != 0 ? null : cancellationException);
    }

    public static final void cancelJob(CoroutineContext coroutineContext, CancellationException cancellationException) {
        // If the context has no Job element there is nothing to cancel, so the call does nothing.
        Job job = (Job) coroutineContext.get(Job.Key);
        if (job != null) {
            job.cancel(cancellationException);
        }
    }
}
