/*
 * Reply carrying profile data; the payload exists from construction, so getData yields an object
 * even if nothing was filled in.
 */
package ru.pelraro.moosic.api.model;

public final class GsonProfileResponse extends GsonResponse {
    private final GsonProfileData data = new GsonProfileData();

    public final GsonProfileData getData() {
        return this.data;
    }
}
