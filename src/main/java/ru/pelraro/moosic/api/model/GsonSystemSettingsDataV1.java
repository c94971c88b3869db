/*
 * Holds the GsonSystemSettingsAndroid block that is reached through GsonSystemSettingsData.getV1;
 * getAndroid throws rather than returning null when nothing has been stored.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonSystemSettingsDataV1 {
    public GsonSystemSettingsAndroid android;

    public final GsonSystemSettingsAndroid getAndroid() {
        GsonSystemSettingsAndroid gsonSystemSettingsAndroid = this.android;
        if (gsonSystemSettingsAndroid != null) {
            return gsonSystemSettingsAndroid;
        }
        Intrinsics.throwUninitializedPropertyAccessException("android");
        return null;
    }

    /**
     * Rejects null, so a value set here stops getAndroid from throwing.
     */
    public final void setAndroid(GsonSystemSettingsAndroid gsonSystemSettingsAndroid) {
        Intrinsics.checkNotNullParameter(gsonSystemSettingsAndroid, "<set-?>");
        this.android = gsonSystemSettingsAndroid;
    }
}
