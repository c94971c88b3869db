/*
 * Top-level holder whose data carries a GsonPlaylistBySocialData, which in turn wraps one unit;
 * getData throws while data is unset.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonPlaylistBySocialResponse {
    public GsonPlaylistBySocialData data;

    public final GsonPlaylistBySocialData getData() {
        GsonPlaylistBySocialData gsonPlaylistBySocialData = this.data;
        if (gsonPlaylistBySocialData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("data");
            return null;
        }
        return gsonPlaylistBySocialData;
    }

    /**
     * Rejects null by throwing, so getData's non-null result holds once this has run.
     */
    public final void setData(GsonPlaylistBySocialData gsonPlaylistBySocialData) {
        Intrinsics.checkNotNullParameter(gsonPlaylistBySocialData, "<set-?>");
        this.data = gsonPlaylistBySocialData;
    }
}
