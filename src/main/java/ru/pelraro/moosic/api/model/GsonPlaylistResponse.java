/*
 * GsonResponse subtype whose data holds a GsonPlaylistData; reaching the playlist takes
 * getData().getPlaylist(), and each step throws if its field was never set.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonPlaylistResponse extends GsonResponse {
    public GsonPlaylistData data;

    public final GsonPlaylistData getData() {
        GsonPlaylistData gsonPlaylistData = this.data;
        if (gsonPlaylistData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("data");
            return null;
        }
        return gsonPlaylistData;
    }

    public final void setData(GsonPlaylistData gsonPlaylistData) {
        Intrinsics.checkNotNullParameter(gsonPlaylistData, "<set-?>");
        this.data = gsonPlaylistData;
    }
}
