/*
 * Paginated search reply whose result data exists from construction and can be replaced only with
 * a non-null value.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonSearchResponse extends GsonPaginatedResponse {
    private GsonSearchResultData data = new GsonSearchResultData();

    public final GsonSearchResultData getData() {
        return this.data;
    }

    public final void setData(GsonSearchResultData data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }
}
