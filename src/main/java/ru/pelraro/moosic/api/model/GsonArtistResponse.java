/*
 * A response carrying one artist's data alongside the fields GsonResponse holds. getData throws
 * UninitializedPropertyAccessException while data is unset, and setData refuses null.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonArtistResponse extends GsonResponse {
    public GsonArtistData data;

    public final GsonArtistData getData() {
        GsonArtistData data = this.data;
        if (data != null) {
            return data;
        }
        Intrinsics.throwUninitializedPropertyAccessException("data");
        return null;
    }

    public final void setData(GsonArtistData data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }
}
