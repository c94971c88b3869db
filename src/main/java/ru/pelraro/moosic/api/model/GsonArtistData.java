/*
 * Wraps a single artist. getArtist throws UninitializedPropertyAccessException until an artist is
 * set, and setArtist rejects null, but the public field can also be assigned directly.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonArtistData {
    public GsonArtist artist;

    public final GsonArtist getArtist() {
        GsonArtist artist = this.artist;
        if (artist != null) {
            return artist;
        }
        Intrinsics.throwUninitializedPropertyAccessException("artist");
        return null;
    }

    public final void setArtist(GsonArtist artist) {
        Intrinsics.checkNotNullParameter(artist, "<set-?>");
        this.artist = artist;
    }
}
