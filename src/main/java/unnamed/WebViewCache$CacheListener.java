/*
 * Removal listener for WebViewCache's internal ListenerCache. When an entry is reported removed,
 * it runs the default removal and cancels that id's queued expiry message. If the id is still
 * referenced, that work is instead stored in the owner's pending-actions map, and
 * WebViewCache.release runs it once the count falls to zero.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.LinkedHashSet;

public final class WebViewCache$CacheListener extends EntryRemovalListener {
    final WebViewCache owner;

    WebViewCache$CacheListener(WebViewCache cache) {
        this.owner = cache;
    }

    /**
     * Static bridge that lets the anonymous Function0 reach the superclass onEntryRemoved through
     * superOnEntryRemoved.
     */
    public static final void callSuperOnEntryRemoved(WebViewCache$CacheListener listener, long id, WebViewState entry) {
        listener.superOnEntryRemoved(id, entry);
    }

    @Override
    public void onEntryRemoved(final long id, final WebViewState removedEntry) {
        Intrinsics.checkNotNullParameter(removedEntry, "removedEntry");

        // Runs the default removal and drops the pending delayed message for this id
        Function0<Unit> action = new Function0<Unit>() {
            @Override
            public final Unit invoke() {
                callSuperOnEntryRemoved(WebViewCache$CacheListener.this, id, removedEntry);
                WebViewCache.cancelScheduledRemoval(owner, id);
                return Unit.INSTANCE;
            }
        };

        if (!WebViewCache.isReferenced(owner, id)) {
            action.invoke();
        } else {
            // Still referenced: run it once the last reference is released
            Collection<Function0<Unit>> pending = WebViewCache.getPendingActions(owner).get(Long.valueOf(id));

            // A LinkedHashSet keeps queued actions in insertion order. Each call builds a new
            // Function0, so repeated removals of one id add separate entries.
            if (pending == null) {
                pending = new LinkedHashSet<>();
                WebViewCache.getPendingActions(owner).put(Long.valueOf(id), pending);
            }
            pending.add(action);
        }
    }

    private void superOnEntryRemoved(long id, WebViewState entry) {
        super.onEntryRemoved(id, entry);
    }
}
