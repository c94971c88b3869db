/*
 * Five long values, one each for albums, artists, audio updates feed, celebrity playlists and
 * playlists, each with its own getter and setter.
 */
package ru.pelraro.moosic.api.model;

public final class GsonProfileUpdateTime {
    /**
     * Every field defaults to zero, so a caller cannot tell an unset value from one explicitly set
     * to zero.
     */
    private long albums;
    private long artists;
    private long audioUpdatesFeed;
    private long celebrityPlaylists;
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

    /**
     * The setters take any long, negatives included; no range or ordering between the fields is
     * checked.
     */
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
