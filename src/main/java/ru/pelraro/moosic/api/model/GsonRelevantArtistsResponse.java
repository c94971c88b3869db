/*
 * Reply carrying relevant artists. Although its payload's array starts empty, the data field
 * itself has no default, so getData throws until data is assigned, and setData rejects null.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonRelevantArtistsResponse extends GsonResponse {
    public GsonRelevantArtistsData data;

    public final GsonRelevantArtistsData getData() {
        GsonRelevantArtistsData data = this.data;
        if (data != null) {
            return data;
        }
        Intrinsics.throwUninitializedPropertyAccessException("data");
        return null;
    }

    public final void setData(GsonRelevantArtistsData data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }
}
