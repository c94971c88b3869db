/*
 * Wraps a playlists reply, adding a data payload to the fields inherited from
 * GsonPaginatedResponse.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonPlaylistsResponse extends GsonPaginatedResponse {
    public GsonPlaylistsData data;

    /**
     * Reading data before it is set throws the uninitialized-property exception; the setter
     * rejects null.
     */
    public final GsonPlaylistsData getData() {
        GsonPlaylistsData data = this.data;
        if (data != null) {
            return data;
        }
        Intrinsics.throwUninitializedPropertyAccessException("data");
        return null;
    }

    public final void setData(GsonPlaylistsData data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }
}
