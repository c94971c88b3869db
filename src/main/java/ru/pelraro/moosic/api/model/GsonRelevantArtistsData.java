/*
 * Holds an artists array that starts empty rather than null; the setter keeps it non-null by
 * rejecting null.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonRelevantArtistsData {
    private GsonArtist[] artists = new GsonArtist[0];

    public final GsonArtist[] getArtists() {
        return this.artists;
    }

    public final void setArtists(GsonArtist[] artists) {
        Intrinsics.checkNotNullParameter(artists, "<set-?>");
        this.artists = artists;
    }
}
