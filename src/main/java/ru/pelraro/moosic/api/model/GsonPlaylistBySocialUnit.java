/*
 * Result unit with a nullable album, a nullable playlist and a type string. No shown code ties the
 * type string to which of the two is filled, so callers must null-check both.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonPlaylistBySocialUnit {
    private GsonAlbum album;
    private GsonPlaylist playlist;
    public String type;

    public final GsonAlbum getAlbum() {
        return this.album;
    }

    public final GsonPlaylist getPlaylist() {
        return this.playlist;
    }

    /**
     * type has no default, so reading it before setType or a direct assignment throws.
     */
    public final String getType() {
        String type = this.type;
        if (type == null) {
            Intrinsics.throwUninitializedPropertyAccessException("type");
            return null;
        }
        return type;
    }

    public final void setAlbum(GsonAlbum gsonAlbum) {
        this.album = gsonAlbum;
    }

    public final void setPlaylist(GsonPlaylist gsonPlaylist) {
        this.playlist = gsonPlaylist;
    }

    public final void setType(String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }
}
