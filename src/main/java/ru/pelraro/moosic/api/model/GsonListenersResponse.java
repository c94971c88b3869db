/*
 * Response whose data field holds GsonArtistLikersData on top of what GsonResponse carries;
 * getData throws instead of returning null when data was never set.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonListenersResponse extends GsonResponse {
    public GsonArtistLikersData data;

    public final GsonArtistLikersData getData() {
        GsonArtistLikersData gsonArtistLikersData = this.data;
        if (gsonArtistLikersData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("data");
            return null;
        }
        return gsonArtistLikersData;
    }

    /**
     * A null argument is rejected with an exception.
     */
    public final void setData(GsonArtistLikersData gsonArtistLikersData) {
        Intrinsics.checkNotNullParameter(gsonArtistLikersData, "<set-?>");
        this.data = gsonArtistLikersData;
    }
}
