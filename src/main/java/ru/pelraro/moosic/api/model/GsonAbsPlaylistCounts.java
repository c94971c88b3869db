/*
 * Three int counters for a playlist: likes, plays and tracks. Each is 0 until set, and the setters
 * store any int, including negative values.
 */
package ru.pelraro.moosic.api.model;

public final class GsonAbsPlaylistCounts {
    private int like;
    private int play;
    private int track;

    public final int getLike() {
        return this.like;
    }

    public final int getPlay() {
        return this.play;
    }

    public final int getTrack() {
        return this.track;
    }

    public final void setLike(int like) {
        this.like = like;
    }

    public final void setPlay(int play) {
        this.play = play;
    }

    public final void setTrack(int track) {
        this.track = track;
    }
}
