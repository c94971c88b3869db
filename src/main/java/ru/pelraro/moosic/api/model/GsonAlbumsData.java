/*
 * Holds an album array. getAlbums returns the stored array itself, not a copy, and throws while it
 * is unset. An empty array is a valid value and does not throw.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonAlbumsData {
    public GsonAlbum[] albums;

    public final GsonAlbum[] getAlbums() {
        GsonAlbum[] albums = this.albums;
        if (albums != null) {
            return albums;
        }
        Intrinsics.throwUninitializedPropertyAccessException("albums");
        return null;
    }

    public final void setAlbums(GsonAlbum[] albums) {
        Intrinsics.checkNotNullParameter(albums, "<set-?>");
        this.albums = albums;
    }
}
