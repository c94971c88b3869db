/*
 * Wraps a single album. getAlbum throws Kotlin's UninitializedPropertyAccessException until an
 * album is set. setAlbum rejects null, but the public field can also be assigned directly.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonAlbumData {
    public GsonAlbum album;

    public final GsonAlbum getAlbum() {
        GsonAlbum album = this.album;
        if (album != null) {
            return album;
        }
        Intrinsics.throwUninitializedPropertyAccessException("album");
        return null;
    }

    public final void setAlbum(GsonAlbum album) {
        Intrinsics.checkNotNullParameter(album, "<set-?>");
        this.album = album;
    }
}
