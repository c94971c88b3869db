/*
 * Paginated response whose data carries a GsonMusicPageData, with the paging cursor inherited as
 * extra; getData throws if data was never set.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonMusicPageResponse extends GsonPaginatedResponse {
    public GsonMusicPageData data;

    public final GsonMusicPageData getData() {
        GsonMusicPageData gsonMusicPageData = this.data;
        if (gsonMusicPageData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("data");
            return null;
        }
        return gsonMusicPageData;
    }

    /**
     * A null page is rejected with an exception.
     */
    public final void setData(GsonMusicPageData gsonMusicPageData) {
        Intrinsics.checkNotNullParameter(gsonMusicPageData, "<set-?>");
        this.data = gsonMusicPageData;
    }
}
