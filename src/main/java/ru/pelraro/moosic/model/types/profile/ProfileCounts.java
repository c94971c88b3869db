/*
 * Plain counters for a profile's albums, artists, notifications, playlists and tracks. copyData
 * fills them in bulk from the server's GsonProfileCounts; otherwise they are set one at a time.
 */
package ru.pelraro.moosic.model.types.profile;

import ru.pelraro.moosic.api.model.GsonProfileCounts;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileCounts {
    private int album;
    private int artist;
    private int notification;
    private int playlist;
    private int track;

    /**
     * Overwrites all five counters together with the values given, without combining them with the
     * previous numbers.
     */
    public final void copyData(GsonProfileCounts gson) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.notification = gson.getNotification();
        this.artist = gson.getArtist();
        this.album = gson.getAlbum();
        this.track = gson.getTrack();
        this.playlist = gson.getPlaylist();
    }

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

    public final void setAlbum(int album) {
        this.album = album;
    }

    public final void setArtist(int artist) {
        this.artist = artist;
    }

    public final void setNotification(int notification) {
        this.notification = notification;
    }

    public final void setPlaylist(int playlist) {
        this.playlist = playlist;
    }

    public final void setTrack(int track) {
        this.track = track;
    }
}
