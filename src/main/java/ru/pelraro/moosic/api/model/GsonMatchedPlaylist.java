/*
 * Entry pairing a GsonPlaylist with its author, cover, track array and a match percentage, on top
 * of what GsonBaseEntry supplies; every field is nullable and no setter checks its argument.
 */
package ru.pelraro.moosic.api.model;

public final class GsonMatchedPlaylist extends GsonBaseEntry {
    private GsonUgcPromoPlaylistAuthor author;
    private GsonPhoto cover;
    /**
     * Boxed Integer, so an absent percentage stays null rather than reading as 0.
     */
    private Integer matchPercentage;
    private GsonPlaylist playlist;
    /**
     * May be null as well as empty, so callers must check both.
     */
    private GsonTrack[] tracks;

    public final GsonUgcPromoPlaylistAuthor getAuthor() {
        return this.author;
    }

    public final GsonPhoto getCover() {
        return this.cover;
    }

    public final Integer getMatchPercentage() {
        return this.matchPercentage;
    }

    public final GsonPlaylist getPlaylist() {
        return this.playlist;
    }

    public final GsonTrack[] getTracks() {
        return this.tracks;
    }

    public final void setAuthor(GsonUgcPromoPlaylistAuthor gsonUgcPromoPlaylistAuthor) {
        this.author = gsonUgcPromoPlaylistAuthor;
    }

    public final void setCover(GsonPhoto gsonPhoto) {
        this.cover = gsonPhoto;
    }

    public final void setMatchPercentage(Integer num) {
        this.matchPercentage = num;
    }

    public final void setPlaylist(GsonPlaylist gsonPlaylist) {
        this.playlist = gsonPlaylist;
    }

    public final void setTracks(GsonTrack[] gsonTrackArray) {
        this.tracks = gsonTrackArray;
    }
}
