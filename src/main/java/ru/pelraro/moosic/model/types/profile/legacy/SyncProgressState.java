package ru.pelraro.moosic.model.types.profile.legacy;

/** Playlist sync progress of the older profile versions: playlists ready out of the total. */
public final class SyncProgressState {
    private int ready;
    private int total;

    public final int getReady() {
        return this.ready;
    }

    public final void setReady(int ready) {
        this.ready = ready;
    }

    public final int getTotal() {
        return this.total;
    }

    public final void setTotal(int total) {
        this.total = total;
    }
}
