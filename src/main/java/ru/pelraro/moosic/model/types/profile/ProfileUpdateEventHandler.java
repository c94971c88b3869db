/*
 * Callback for Profile.V6's update event, called on every V6 commit.
 */
package ru.pelraro.moosic.model.types.profile;

public abstract interface ProfileUpdateEventHandler {
    public abstract void onProfileUpdate();
}
