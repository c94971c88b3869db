/*
 * Per-section timestamps for albums, artists, the audio updates feed, celebrity playlists and
 * playlists. Profile.V6 keeps one instance as updateTime, filled from the server with each value
 * multiplied by 1000, and another as syncTime.
 */
package ru.pelraro.moosic.model.types.profile;

public final class ProfileSyncState {
    private long albums;
    private long artists;
    private long audioUpdatesFeed;
    /**
     * Starts at -1, while the other fields start at 0; copyData overwrites it like the rest.
     */
    private long celebrityPlaylists = -1L;
    private long playlists;

    public final long getAlbums() {
        return this.albums;
    }

    public final long getArtists() {
        return this.artists;
    }

    public final long getAudioUpdatesFeed() {
        return this.audioUpdatesFeed;
    }

    public final long getCelebrityPlaylists() {
        return this.celebrityPlaylists;
    }

    public final long getPlaylists() {
        return this.playlists;
    }

    public final void setAlbums(long albums) {
        this.albums = albums;
    }

    public final void setArtists(long artists) {
        this.artists = artists;
    }

    public final void setAudioUpdatesFeed(long audioUpdatesFeed) {
        this.audioUpdatesFeed = audioUpdatesFeed;
    }

    public final void setCelebrityPlaylists(long celebrityPlaylists) {
        this.celebrityPlaylists = celebrityPlaylists;
    }

    public final void setPlaylists(long playlists) {
        this.playlists = playlists;
    }
}
