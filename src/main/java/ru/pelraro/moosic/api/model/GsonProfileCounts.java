/*
 * Per-kind integer counts for a profile, all zero by default.
 */
package ru.pelraro.moosic.api.model;

public final class GsonProfileCounts {
    private int album;
    private int artist;
    private int notification;
    private int playlist;
    private int track;

    public final int getAlbum() {
        return this.album;
    }

    public final int getArtist() {
        return this.artist;
    }

    public final int getNotification() {
        return this.notification;
    }

    public final int getPlaylist() {
        return this.playlist;
    }

    public final int getTrack() {
        return this.track;
    }

    /**
     * Notification is the only count with a setter; the other four can be read but not changed
     * through this class.
     */
    public final void setNotification(int notification) {
        this.notification = notification;
    }
}
