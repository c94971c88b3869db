/*
 * Holds the array of playlists carried in a playlists reply; the getter reports an unset array as
 * an error instead of returning null.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonPlaylistsData {
    public GsonPlaylist[] playlists;

    /**
     * Throws Kotlin's uninitialized-property exception while the field is null; the trailing
     * return is not reached because that call throws.
     */
    public final GsonPlaylist[] getPlaylists() {
        GsonPlaylist[] playlists = this.playlists;
        if (playlists != null) {
            return playlists;
        }
        Intrinsics.throwUninitializedPropertyAccessException("playlists");
        return null;
    }

    public final void setPlaylists(GsonPlaylist[] playlists) {
        Intrinsics.checkNotNullParameter(playlists, "<set-?>");
        this.playlists = playlists;
    }
}
