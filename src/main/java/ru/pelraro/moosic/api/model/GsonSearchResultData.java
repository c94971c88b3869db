/*
 * Search results split into album, artist and track arrays plus query ids. The three arrays have
 * no default and their getters throw while unset, so reading a kind that was never filled fails
 * rather than yielding an empty array. queryIds starts as a new object and its setter keeps it
 * non-null.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonSearchResultData {
    public GsonAlbum[] albums;
    public GsonArtist[] artists;
    /**
     * The only field with a default and the only private one; the three arrays are public and can
     * be written directly, null included.
     */
    private GsonQueryIdsData queryIds = new GsonQueryIdsData();
    public GsonTrack[] tracks;

    /**
     * Same pattern in all three array getters: return the array if set, otherwise throw; the
     * return after the throwing call is not reached.
     */
    public final GsonAlbum[] getAlbums() {
        GsonAlbum[] albums = this.albums;
        if (albums != null) {
            return albums;
        }
        Intrinsics.throwUninitializedPropertyAccessException("albums");
        return null;
    }

    public final GsonArtist[] getArtists() {
        GsonArtist[] artists = this.artists;
        if (artists != null) {
            return artists;
        }
        Intrinsics.throwUninitializedPropertyAccessException("artists");
        return null;
    }

    public final GsonQueryIdsData getQueryIds() {
        return this.queryIds;
    }

    public final GsonTrack[] getTracks() {
        GsonTrack[] tracks = this.tracks;
        if (tracks != null) {
            return tracks;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tracks");
        return null;
    }

    public final void setAlbums(GsonAlbum[] albums) {
        Intrinsics.checkNotNullParameter(albums, "<set-?>");
        this.albums = albums;
    }

    public final void setArtists(GsonArtist[] artists) {
        Intrinsics.checkNotNullParameter(artists, "<set-?>");
        this.artists = artists;
    }

    public final void setQueryIds(GsonQueryIdsData queryIds) {
        Intrinsics.checkNotNullParameter(queryIds, "<set-?>");
        this.queryIds = queryIds;
    }

    public final void setTracks(GsonTrack[] tracks) {
        Intrinsics.checkNotNullParameter(tracks, "<set-?>");
        this.tracks = tracks;
    }
}
