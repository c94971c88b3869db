/*
 * A coroutine Job that also takes CancellableFuture2 events through onEvent.
 */
package unnamed;

import kotlinx.coroutines.Job;

public interface EventListener extends Job {
	void onEvent(CancellableFuture2 event);
}
