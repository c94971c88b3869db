/*
 * Holds an artist array. getArtists returns the stored array itself, not a copy, and throws
 * UninitializedPropertyAccessException while unset. An empty array is accepted.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonArtistsData {
    public GsonArtist[] artists;

    public final GsonArtist[] getArtists() {
        GsonArtist[] artists = this.artists;
        if (artists != null) {
            return artists;
        }
        Intrinsics.throwUninitializedPropertyAccessException("artists");
        return null;
    }

    public final void setArtists(GsonArtist[] artists) {
        Intrinsics.checkNotNullParameter(artists, "<set-?>");
        this.artists = artists;
    }
}
