/*
 * Two sync timestamps for the feed screen, both 0 until set; the class only stores them.
 */
package ru.pelraro.moosic.model.types.profile;

public final class FeedScreenState {
    private long lastSyncTs;
    private long lastUpdatesFeedEventsSyncTs;

    public final long getLastSyncTs() {
        return this.lastSyncTs;
    }

    public final long getLastUpdatesFeedEventsSyncTs() {
        return this.lastUpdatesFeedEventsSyncTs;
    }

    public final void setLastSyncTs(long lastSyncTs) {
        this.lastSyncTs = lastSyncTs;
    }

    public final void setLastUpdatesFeedEventsSyncTs(long lastUpdatesFeedEventsSyncTs) {
        this.lastUpdatesFeedEventsSyncTs = lastUpdatesFeedEventsSyncTs;
    }
}
