/*
 * Extends GsonResponse with one track payload in data.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonTrackResponse extends GsonResponse {
    /**
     * data is public, so code can write it directly and bypass setData's null check. getData
     * throws UninitializedPropertyAccessException while it is null.
     */
    public GsonTrackData data;

    public final GsonTrackData getData() {
        GsonTrackData gsonTrackData = this.data;
        if (gsonTrackData != null) {
            return gsonTrackData;
        }
        Intrinsics.throwUninitializedPropertyAccessException("data");
        return null;
    }

    public final void setData(GsonTrackData gsonTrackData) {
        Intrinsics.checkNotNullParameter(gsonTrackData, "<set-?>");
        this.data = gsonTrackData;
    }
}
