/*
 * Holds the user profile, created at construction, so getUser returns an object even when no user
 * was filled in.
 */
package ru.pelraro.moosic.api.model;

public final class GsonProfileData {
    private final GsonProfile user = new GsonProfile();

    public final GsonProfile getUser() {
        return this.user;
    }
}
