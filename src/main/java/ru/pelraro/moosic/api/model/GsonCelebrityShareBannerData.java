/*
 * Holds one celebrity playlist banner, created eagerly in a final field, so the banner starts
 * non-null.
 */
package ru.pelraro.moosic.api.model;

public final class GsonCelebrityShareBannerData {
    private final GsonCelebrityShareBanner celebrityPlaylistBanner = new GsonCelebrityShareBanner();

    public final GsonCelebrityShareBanner getCelebrityPlaylistBanner() {
        return this.celebrityPlaylistBanner;
    }
}
