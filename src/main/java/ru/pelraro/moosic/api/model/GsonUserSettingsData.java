/*
 * Wraps a GsonSettingsProfile in a user slot. The public field starts null, getUser throws
 * UninitializedPropertyAccessException naming "user" until it is set, and setUser rejects null, so
 * a getUser call that does not throw yields a profile.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonUserSettingsData {
    public GsonSettingsProfile user;

    public final GsonSettingsProfile getUser() {
        GsonSettingsProfile gsonSettingsProfile = this.user;
        if (gsonSettingsProfile != null) {
            return gsonSettingsProfile;
        }
        Intrinsics.throwUninitializedPropertyAccessException("user");
        return null;
    }

    public final void setUser(GsonSettingsProfile gsonSettingsProfile) {
        Intrinsics.checkNotNullParameter(gsonSettingsProfile, "<set-?>");
        this.user = gsonSettingsProfile;
    }
}
