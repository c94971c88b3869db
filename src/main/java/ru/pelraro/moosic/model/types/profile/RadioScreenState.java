/*
 * Cached radio-screen recommendations: arrays of recommended artist and tag values, plus the time
 * of their last sync.
 */
package ru.pelraro.moosic.model.types.profile;

import kotlin.jvm.internal.Intrinsics;

public final class RadioScreenState {
    private long lastSyncTs;
    /**
     * Both arrays start empty and their setters reject null, so the getters never return null. The
     * getters return the stored array itself, so writing into it changes this state.
     */
    private long[] artistsRecommendedForRadio = new long[0];
    private long[] tagsRecommendedForRadio = new long[0];

    public final long[] getArtistsRecommendedForRadio() {
        return this.artistsRecommendedForRadio;
    }

    public final long getLastSyncTs() {
        return this.lastSyncTs;
    }

    public final long[] getTagsRecommendedForRadio() {
        return this.tagsRecommendedForRadio;
    }

    public final void setArtistsRecommendedForRadio(long[] artistsRecommendedForRadio) {
        Intrinsics.checkNotNullParameter(artistsRecommendedForRadio, "<set-?>");
        this.artistsRecommendedForRadio = artistsRecommendedForRadio;
    }

    public final void setLastSyncTs(long lastSyncTs) {
        this.lastSyncTs = lastSyncTs;
    }

    public final void setTagsRecommendedForRadio(long[] tagsRecommendedForRadio) {
        Intrinsics.checkNotNullParameter(tagsRecommendedForRadio, "<set-?>");
        this.tagsRecommendedForRadio = tagsRecommendedForRadio;
    }
}
