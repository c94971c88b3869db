/*
 * Holds a single GsonPlaylystSyncProgress that is created with the object and never replaced, so
 * getPlaylistSyncProgress never returns null.
 */
package ru.pelraro.moosic.api.model;

public final class GsonSyncProgressData {
    private final GsonPlaylystSyncProgress playlistSyncProgress = new GsonPlaylystSyncProgress();

    public final GsonPlaylystSyncProgress getPlaylistSyncProgress() {
        return this.playlistSyncProgress;
    }
}
