/*
 * Top of the settings chain: getData().getV1().getAndroid() reaches GsonSystemSettingsAndroid, and
 * each step throws UninitializedPropertyAccessException if its own level is null.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonSystemSettingsResponse {
    public GsonSystemSettingsData data;

    public final GsonSystemSettingsData getData() {
        GsonSystemSettingsData gsonSystemSettingsData = this.data;
        if (gsonSystemSettingsData != null) {
            return gsonSystemSettingsData;
        }
        Intrinsics.throwUninitializedPropertyAccessException("data");
        return null;
    }

    public final void setData(GsonSystemSettingsData gsonSystemSettingsData) {
        Intrinsics.checkNotNullParameter(gsonSystemSettingsData, "<set-?>");
        this.data = gsonSystemSettingsData;
    }
}
