/*
 * Top-level holder whose data field carries the home-screen index; data must be assigned, through
 * setData or directly, before getData is called.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonHomeScreenIndexResponse {
    public GsonHomeScreenIndexData data;

    public final GsonHomeScreenIndexData getData() {
        GsonHomeScreenIndexData gsonHomeScreenIndexData = this.data;
        if (gsonHomeScreenIndexData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("data");
            return null;
        }
        return gsonHomeScreenIndexData;
    }

    /**
     * Rejects a null argument by throwing, which keeps the non-null result getData depends on.
     */
    public final void setData(GsonHomeScreenIndexData gsonHomeScreenIndexData) {
        Intrinsics.checkNotNullParameter(gsonHomeScreenIndexData, "<set-?>");
        this.data = gsonHomeScreenIndexData;
    }
}
