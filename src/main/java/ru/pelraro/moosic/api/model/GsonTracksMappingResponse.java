/*
 * Extends GsonResponse with a data object created at construction. It has no setter, so getData
 * never returns null.
 */
package ru.pelraro.moosic.api.model;

public final class GsonTracksMappingResponse extends GsonResponse {
    private final GsonVkTracksMappingResponseData data = new GsonVkTracksMappingResponseData();

    public final GsonVkTracksMappingResponseData getData() {
        return this.data;
    }
}
