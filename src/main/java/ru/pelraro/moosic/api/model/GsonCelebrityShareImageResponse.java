/*
 * Wraps share-image data in a final field created with the response, so data starts non-null.
 */
package ru.pelraro.moosic.api.model;

public final class GsonCelebrityShareImageResponse {
    private final GsonCelebrityShareImageData data = new GsonCelebrityShareImageData();

    public final GsonCelebrityShareImageData getData() {
        return this.data;
    }
}
