/*
 * Carries a titled, typed block that may hold one album, several albums, artists, one playlist or
 * several playlists. The five content fields are public and start null, and their getters throw
 * UninitializedPropertyAccessException when read before being set. title starts non-null, while
 * type may stay null. The class is not final, so it can be subclassed.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public class GsonContentBlock {
    /**
     * These fields are public, so they can be assigned directly; such a write skips the setters'
     * null checks, which leaves the getter as the place where an unset field is caught.
     */
    public GsonAlbum album;
    public GsonAlbum[] albums;
    public GsonArtist[] artists;
    public GsonPlaylist playlist;
    public GsonPlaylist[] playlists;
    private String title;
    private GsonContentBlockType type;

    public final GsonAlbum getAlbum() {
        GsonAlbum album = this.album;
        // Reading an unset album fails at once instead of handing back null; to test whether a
        // value is present without an exception, read the public field itself.
        if (album == null) {
            Intrinsics.throwUninitializedPropertyAccessException("album");
        }
        return album;
    }

    public final GsonAlbum[] getAlbums() {
        GsonAlbum[] albums = this.albums;
        if (albums == null) {
            Intrinsics.throwUninitializedPropertyAccessException("albums");
        }
        return albums;
    }

    public final GsonArtist[] getArtists() {
        GsonArtist[] artists = this.artists;
        if (artists == null) {
            Intrinsics.throwUninitializedPropertyAccessException("artists");
        }
        return artists;
    }

    public final GsonPlaylist getPlaylist() {
        GsonPlaylist playlist = this.playlist;
        if (playlist == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playlist");
        }
        return playlist;
    }

    public final GsonPlaylist[] getPlaylists() {
        GsonPlaylist[] playlists = this.playlists;
        if (playlists == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playlists");
        }
        return playlists;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * type has no default and no null check, so it can be null even after construction.
     */
    public final GsonContentBlockType getType() {
        return this.type;
    }

    public GsonContentBlock() {
        String empty = "";
        this.title = empty;
    }

    public final void setAlbum(GsonAlbum album) {
        Intrinsics.checkNotNullParameter(album, "<set-?>");
        this.album = album;
    }

    public final void setAlbums(GsonAlbum[] albums) {
        Intrinsics.checkNotNullParameter(albums, "<set-?>");
        this.albums = albums;
    }

    public final void setArtists(GsonArtist[] artists) {
        Intrinsics.checkNotNullParameter(artists, "<set-?>");
        this.artists = artists;
    }

    public final void setPlaylist(GsonPlaylist playlist) {
        Intrinsics.checkNotNullParameter(playlist, "<set-?>");
        this.playlist = playlist;
    }

    public final void setPlaylists(GsonPlaylist[] playlists) {
        Intrinsics.checkNotNullParameter(playlists, "<set-?>");
        this.playlists = playlists;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setType(GsonContentBlockType type) {
        this.type = type;
    }
}
