/*
 * Holds three independent, nullable track arrays and lets callers fetch whichever one is filled
 * through getTracksEx.
 */
package ru.pelraro.moosic.api.model;

public final class GsonTracksData {
    private GsonTrack[] albumTracks;
    private GsonTrack[] playlistTracks;
    private GsonTrack[] tracks;

    public final GsonTrack[] getAlbumTracks() {
        return this.albumTracks;
    }

    public final GsonTrack[] getPlaylistTracks() {
        return this.playlistTracks;
    }

    public final GsonTrack[] getTracks() {
        return this.tracks;
    }

    /**
     * Returns the first non-null array in the order tracks, playlistTracks, albumTracks, and a new
     * empty array if all three are null, so it never returns null. For example, if tracks is null,
     * playlistTracks has 3 entries and albumTracks is also set, the result is the 3 playlist
     * tracks. A non-null but empty tracks array still wins over the others.
     */
    public final GsonTrack[] getTracksEx() {
        GsonTrack[] gsonTrackArr = this.tracks;
        if (gsonTrackArr == null) {
            gsonTrackArr = this.playlistTracks;
            if (gsonTrackArr == null) {
                gsonTrackArr = this.albumTracks;
                if (gsonTrackArr == null) {
                    gsonTrackArr = new GsonTrack[0];
                }
            }
        }
        return gsonTrackArr;
    }

    public final void setAlbumTracks(GsonTrack[] gsonTrackArr) {
        this.albumTracks = gsonTrackArr;
    }

    public final void setPlaylistTracks(GsonTrack[] gsonTrackArr) {
        this.playlistTracks = gsonTrackArr;
    }

    public final void setTracks(GsonTrack[] gsonTrackArr) {
        this.tracks = gsonTrackArr;
    }
}
