/*
 * Three int counters for an artist: albums, likes and plays. Each starts at 0, and the setters
 * store any int without checking its range.
 */
package ru.pelraro.moosic.api.model;

public final class GsonArtistCounts {
    private int album;
    private int like;
    private int play;

    public final int getAlbum() {
        return this.album;
    }

    public final int getLike() {
        return this.like;
    }

    public final int getPlay() {
        return this.play;
    }

    public final void setAlbum(int album) {
        this.album = album;
    }

    public final void setLike(int like) {
        this.like = like;
    }

    public final void setPlay(int play) {
        this.play = play;
    }
}
