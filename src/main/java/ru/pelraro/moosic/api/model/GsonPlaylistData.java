/*
 * Wraps the single GsonPlaylist in a playlist response's data; the playlist must be set before
 * getPlaylist is read, or the getter throws UninitializedPropertyAccessException.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonPlaylistData {
    public GsonPlaylist playlist;

    public final GsonPlaylist getPlaylist() {
        GsonPlaylist gsonPlaylist = this.playlist;
        if (gsonPlaylist == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playlist");
            return null;
        }
        return gsonPlaylist;
    }

    public final void setPlaylist(GsonPlaylist gsonPlaylist) {
        Intrinsics.checkNotNullParameter(gsonPlaylist, "<set-?>");
        this.playlist = gsonPlaylist;
    }
}
