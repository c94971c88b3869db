/*
 * Top-level response holding GsonUserSettingsData, and it does not extend GsonResponse. The public
 * data field starts null, getData throws UninitializedPropertyAccessException until it is set, and
 * setData rejects null.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonUserSettingsResponse {
    public GsonUserSettingsData data;

    public final GsonUserSettingsData getData() {
        GsonUserSettingsData gsonUserSettingsData = this.data;
        if (gsonUserSettingsData != null) {
            return gsonUserSettingsData;
        }
        Intrinsics.throwUninitializedPropertyAccessException("data");
        return null;
    }

    public final void setData(GsonUserSettingsData gsonUserSettingsData) {
        Intrinsics.checkNotNullParameter(gsonUserSettingsData, "<set-?>");
        this.data = gsonUserSettingsData;
    }
}
