/*
 * Carries a lookup result keyed by a required server id. The type string tells whether the album
 * slot or the playlist slot is meant; the type and both slots are mutable and start as null.
 */
package ru.pelraro.moosic.model.entities;

import kotlin.jvm.internal.Intrinsics;



public final class PlaylistBySocialUnit {
    private AlbumId album;
    private PlaylistId playlist;
    private final String serverId;
    private String type;

    public PlaylistBySocialUnit(String str) {
        Intrinsics.checkNotNullParameter(str, "serverId");
        this.serverId = str;
    }

    public final AlbumId getAlbum() {
        return this.album;
    }

    public final PlaylistId getPlaylist() {
        return this.playlist;
    }

    public final String getServerId() {
        return this.serverId;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * Exact comparison with "album". With a null type, both isAlbum and isPlaylist return false.
     */
    public final boolean isAlbum() {
        return Intrinsics.areEqual(this.type, "album");
    }

    public final boolean isPlaylist() {
        return Intrinsics.areEqual(this.type, "playlist");
    }

    public final void setAlbum(AlbumId albumId) {
        this.album = albumId;
    }

    public final void setPlaylist(PlaylistId playlistId) {
        this.playlist = playlistId;
    }

    public final void setType(String str) {
        this.type = str;
    }
}
