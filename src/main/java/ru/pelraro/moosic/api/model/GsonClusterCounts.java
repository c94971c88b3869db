/*
 * Holds three mutable int counts, for album, playlist and track, read and written through plain
 * getters and setters; all three start at zero.
 */
package ru.pelraro.moosic.api.model;

public final class GsonClusterCounts {
    private int album;
    private int playlist;
    private int track;

    public final int getAlbum() {
        return this.album;
    }

    public final int getPlaylist() {
        return this.playlist;
    }

    public final int getTrack() {
        return this.track;
    }

    public final void setAlbum(int album) {
        this.album = album;
    }

    public final void setPlaylist(int playlist) {
        this.playlist = playlist;
    }

    public final void setTrack(int track) {
        this.track = track;
    }
}
