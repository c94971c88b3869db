/*
 * Paginated response carrying a GsonTracksData payload; the pagination fields come from
 * GsonPaginatedResponse.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonTracksResponse extends GsonPaginatedResponse {
    /**
     * The public data field starts null. getData throws UninitializedPropertyAccessException until
     * the field is set, and setData rejects null.
     */
    public GsonTracksData data;

    public final GsonTracksData getData() {
        GsonTracksData gsonTracksData = this.data;
        if (gsonTracksData != null) {
            return gsonTracksData;
        }
        Intrinsics.throwUninitializedPropertyAccessException("data");
        return null;
    }

    public final void setData(GsonTracksData gsonTracksData) {
        Intrinsics.checkNotNullParameter(gsonTracksData, "<set-?>");
        this.data = gsonTracksData;
    }
}
