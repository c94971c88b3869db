/*
 * Holds the GsonSystemSettingsDataV1 level of the settings; getV1 throws
 * UninitializedPropertyAccessException while v1 is null, and setV1 refuses null.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonSystemSettingsData {
    /**
     * Public, so it can be assigned directly without the setter's null check.
     */
    public GsonSystemSettingsDataV1 v1;

    public final GsonSystemSettingsDataV1 getV1() {
        GsonSystemSettingsDataV1 gsonSystemSettingsDataV1 = this.v1;
        if (gsonSystemSettingsDataV1 != null) {
            return gsonSystemSettingsDataV1;
        }
        Intrinsics.throwUninitializedPropertyAccessException("v1");
        return null;
    }

    public final void setV1(GsonSystemSettingsDataV1 gsonSystemSettingsDataV1) {
        Intrinsics.checkNotNullParameter(gsonSystemSettingsDataV1, "<set-?>");
        this.v1 = gsonSystemSettingsDataV1;
    }
}
