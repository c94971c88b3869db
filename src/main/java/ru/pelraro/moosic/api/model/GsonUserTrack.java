/*
 * Pairs a track with a person, and both are required. The public fields start null; each getter
 * throws UninitializedPropertyAccessException naming its own field while unset, and each setter
 * rejects null. The two fields are independent, so after only setTrack, getUser still throws.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonUserTrack {
    public GsonTrack track;
    public GsonPerson user;

    public final GsonTrack getTrack() {
        GsonTrack gsonTrack = this.track;
        if (gsonTrack != null) {
            return gsonTrack;
        }
        Intrinsics.throwUninitializedPropertyAccessException("track");
        return null;
    }

    public final GsonPerson getUser() {
        GsonPerson gsonPerson = this.user;
        if (gsonPerson != null) {
            return gsonPerson;
        }
        Intrinsics.throwUninitializedPropertyAccessException("user");
        return null;
    }

    public final void setTrack(GsonTrack gsonTrack) {
        Intrinsics.checkNotNullParameter(gsonTrack, "<set-?>");
        this.track = gsonTrack;
    }

    public final void setUser(GsonPerson gsonPerson) {
        Intrinsics.checkNotNullParameter(gsonPerson, "<set-?>");
        this.user = gsonPerson;
    }
}
