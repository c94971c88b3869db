/*
 * A response that carries one album's data alongside the fields GsonResponse holds. getData throws
 * UninitializedPropertyAccessException while data is unset, and setData rejects null.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonAlbumResponse extends GsonResponse {
    public GsonAlbumData data;

    public final GsonAlbumData getData() {
        GsonAlbumData data = this.data;
        if (data != null) {
            return data;
        }
        Intrinsics.throwUninitializedPropertyAccessException("data");
        return null;
    }

    public final void setData(GsonAlbumData data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }
}
