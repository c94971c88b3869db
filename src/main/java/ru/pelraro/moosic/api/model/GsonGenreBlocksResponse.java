/*
 * Wraps GsonGenreBlocksData: getData throws UninitializedPropertyAccessException while the public
 * data field is null, and setData refuses null.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonGenreBlocksResponse {
    public GsonGenreBlocksData data;

    public final GsonGenreBlocksData getData() {
        GsonGenreBlocksData data = this.data;
        if (data == null) {
            Intrinsics.throwUninitializedPropertyAccessException("data");
        }
        return data;
    }

    public final void setData(GsonGenreBlocksData data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }
}
