/*
 * Home screen sync state: a clusters counter, last sync time, a last-modified string and a nested
 * CompilationsState.
 */
package ru.pelraro.moosic.model.types.profile;

import kotlin.jvm.internal.Intrinsics;

public final class HomeScreenState {
    private int clustersCounter;
    private long lastSyncTs;
    private String ugcPromoPlaylistsLastModified;
    /**
     * Created eagerly and guarded against null by the setter, so getCompilationsState never
     * returns null. The getter hands out this same instance, so changes made through it alter this
     * home state.
     */
    private CompilationsState compilationsState = new CompilationsState();

    public final int getClustersCounter() {
        return this.clustersCounter;
    }

    public final CompilationsState getCompilationsState() {
        return this.compilationsState;
    }

    public final long getLastSyncTs() {
        return this.lastSyncTs;
    }

    public final String getUgcPromoPlaylistsLastModified() {
        return this.ugcPromoPlaylistsLastModified;
    }

    public final void setClustersCounter(int clustersCounter) {
        this.clustersCounter = clustersCounter;
    }

    public final void setCompilationsState(CompilationsState compilationsState) {
        Intrinsics.checkNotNullParameter(compilationsState, "<set-?>");
        this.compilationsState = compilationsState;
    }

    public final void setLastSyncTs(long lastSyncTs) {
        this.lastSyncTs = lastSyncTs;
    }

    public final void setUgcPromoPlaylistsLastModified(String ugcPromoPlaylistsLastModified) {
        this.ugcPromoPlaylistsLastModified = ugcPromoPlaylistsLastModified;
    }
}
