/*
 * Base data source that keeps a set of transfer listeners and reports each stage of a transfer to
 * them, passing readOnly along. notifyPrepared stores the DataSpec that notifyUpdate and
 * notifyDetached then read, and notifyDetached clears it. Calls therefore run in the order
 * prepared, then updates, then detached.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public abstract class ObserverList implements DataSource2 {

    private final ArrayList<TrackEventListener> listeners;
    /**
     * Counts the listeners added; every notify loop runs up to this count.
     */
    private int listenerCount;
    private DataSpec state;

    private final boolean readOnly;

    protected ObserverList(boolean readOnly) {
        this.readOnly = readOnly;
        this.listeners = new ArrayList<>(1);
    }

    @Override
    public Map getResponseHeaders() {
        return DataSources.emptyResponseHeaders(this);
    }

    protected final void notifyUpdate(int bytesTransferred) {
        DataSpec state = MathUtils.checkedState(this.state);
        for (int i = 0; i < this.listenerCount; ++i) {
            this.listeners.get(i).onChanged(this, state, this.readOnly, bytesTransferred);
        }
    }

    /**
     * Uses the given spec without storing it, unlike notifyPrepared.
     */
    protected final void notifyAttached(DataSpec state) {
        for (int i = 0; i < this.listenerCount; i++) {
            listeners.get(i).onComplete(this, state, this.readOnly);
        }
    }

    @Override
    public final void addTransferListener(TrackEventListener transferListener) {
        Preconditions.checkNotNull(transferListener);
        // A listener that is already present is not added a second time and is not counted again.
        if (!listeners.contains(transferListener)) {
            listeners.add(transferListener);
            ++listenerCount;
        }
    }

    protected final void notifyPrepared(DataSpec state) {
        this.state = state;
        for (int i = 0; i < listenerCount; ++i) {
            listeners.get(i).onMove(this, state, this.readOnly);
        }
    }

    protected final void notifyDetached() {
        DataSpec state = MathUtils.checkedState(this.state);
        for (int i = 0; i < listenerCount; ++i) {
            listeners.get(i).onRemoved(this, state, this.readOnly);
        }
        this.state = null;
    }
}
