/*
 * Wraps a GsonVkTrackMapping array; the getter and setter pass the array reference unchanged.
 */
package ru.pelraro.moosic.api.model;

public final class GsonVkTracksMappingResponseData {
    public GsonVkTrackMapping[] mapping;

    public final GsonVkTrackMapping[] getMapping() {
        return this.mapping;
    }

    public final void setMapping(GsonVkTrackMapping[] mapping) {
        this.mapping = mapping;
    }
}
