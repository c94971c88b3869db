/*
 * Popular-requests reply whose data starts as an empty payload object, so getData returns an
 * object, but that payload's strings getter still throws until strings is set.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonSearchPopularRequests extends GsonResponse {
    private GsonSearchPopularRequestsData data = new GsonSearchPopularRequestsData();

    public final GsonSearchPopularRequestsData getData() {
        return this.data;
    }

    public final void setData(GsonSearchPopularRequestsData data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }
}
