/*
 * Holds one track mapping entry: an external track id string, the GsonTrack it maps to, and a
 * GsonVkTrackMappingStatus. Each field is public and also has a plain getter and setter.
 */
package ru.pelraro.moosic.api.model;

public final class GsonVkTrackMapping {
    public String extTrackId;

    public final String getExtTrackId() {
        return this.extTrackId;
    }

    public final void setExtTrackId(String extTrackId) {
        this.extTrackId = extTrackId;
    }

    public GsonTrack track;

    public final GsonTrack getTrack() {
        return this.track;
    }

    public final void setTrack(GsonTrack track) {
        this.track = track;
    }

    public GsonVkTrackMappingStatus status;

    public final GsonVkTrackMappingStatus getStatus() {
        return this.status;
    }

    public final void setStatus(GsonVkTrackMappingStatus status) {
        this.status = status;
    }
}
