/*
 * Coroutine Job that also exposes the CancellationException behind its cancellation.
 */
package unnamed;

import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;

public interface CancellableFuture2 extends Job {
   CancellationException getCancellationCause();
}
