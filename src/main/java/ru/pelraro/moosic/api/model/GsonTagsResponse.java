/*
 * Extends GsonResponse with a GsonTagsData payload; getData throws
 * UninitializedPropertyAccessException while data is null, and setData refuses null.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonTagsResponse extends GsonResponse {
    public GsonTagsData data;

    public final GsonTagsData getData() {
        GsonTagsData gsonTagsData = this.data;
        if (gsonTagsData != null) {
            return gsonTagsData;
        }
        Intrinsics.throwUninitializedPropertyAccessException("data");
        return null;
    }

    public final void setData(GsonTagsData gsonTagsData) {
        Intrinsics.checkNotNullParameter(gsonTagsData, "<set-?>");
        this.data = gsonTagsData;
    }
}
