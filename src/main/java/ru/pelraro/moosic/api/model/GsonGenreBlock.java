/*
 * Holds one block of a genre page: a title, a GsonGenreBlockType, a hasMore flag and arrays of
 * albums, artists, playlists, promo offers and tracks. Only title is guarded against null. The
 * type and every array start null, and their setters accept null.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonGenreBlock {
    /**
     * Nothing here ties an array to the block's type, so any mix of arrays may be set together.
     */
    private GsonAlbum[] albums;
    private GsonArtist[] artists;
    /**
     * hasMore is false until setHasMore is called.
     */
    private boolean hasMore;
    private GsonPlaylist[] playlists;
    private GsonPromoOffer[] promoOffers;
    private String title;
    private GsonTrack[] tracks;
    /**
     * type has no default, so code that reaches the GsonGenreBlockType accessors through it must
     * handle null first.
     */
    private GsonGenreBlockType type;

    public final GsonAlbum[] getAlbums() {
        return this.albums;
    }

    public final GsonArtist[] getArtists() {
        return this.artists;
    }

    public final boolean getHasMore() {
        return this.hasMore;
    }

    public final GsonPlaylist[] getPlaylists() {
        return this.playlists;
    }

    public final GsonPromoOffer[] getPromoOffers() {
        return this.promoOffers;
    }

    public final String getTitle() {
        return this.title;
    }

    public final GsonTrack[] getTracks() {
        return this.tracks;
    }

    public final GsonGenreBlockType getType() {
        return this.type;
    }

    public GsonGenreBlock() {
        String empty = "";
        this.title = empty;
    }

    public final void setAlbums(GsonAlbum[] albums) {
        this.albums = albums;
    }

    public final void setArtists(GsonArtist[] artists) {
        this.artists = artists;
    }

    public final void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public final void setPlaylists(GsonPlaylist[] playlists) {
        this.playlists = playlists;
    }

    public final void setPromoOffers(GsonPromoOffer[] promoOffers) {
        this.promoOffers = promoOffers;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setTracks(GsonTrack[] tracks) {
        this.tracks = tracks;
    }

    public final void setType(GsonGenreBlockType type) {
        this.type = type;
    }
}
