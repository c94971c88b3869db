/*
 * Wraps one required GsonTrack. The public field starts null, getTrack throws
 * UninitializedPropertyAccessException naming "track" until it is filled, and setTrack rejects
 * null.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonTrackData {
    public GsonTrack track;

    public final GsonTrack getTrack() {
        GsonTrack gsonTrack = this.track;
        if (gsonTrack != null) {
            return gsonTrack;
        }
        Intrinsics.throwUninitializedPropertyAccessException("track");
        return null;
    }

    public final void setTrack(GsonTrack gsonTrack) {
        Intrinsics.checkNotNullParameter(gsonTrack, "<set-?>");
        this.track = gsonTrack;
    }
}
