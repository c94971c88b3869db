/*
 * Holds a share image as a photo, created with the object in a final field, so it starts non-null.
 */
package ru.pelraro.moosic.api.model;

public final class GsonCelebrityShareImageData {
    private final GsonPhoto celebrityPlaylistShareImage = new GsonPhoto();

    public final GsonPhoto getCelebrityPlaylistShareImage() {
        return this.celebrityPlaylistShareImage;
    }
}
