/*
 * Wraps banner data in a final field created with the response, so data starts non-null.
 */
package ru.pelraro.moosic.api.model;

public final class GsonCelebrityShareBannerResponse {
    private final GsonCelebrityShareBannerData data = new GsonCelebrityShareBannerData();

    public final GsonCelebrityShareBannerData getData() {
        return this.data;
    }
}
