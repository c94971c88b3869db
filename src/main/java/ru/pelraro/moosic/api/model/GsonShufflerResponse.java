/*
 * Shuffler reply; it does not extend GsonResponse, unlike the profile, radio and suggestion
 * replies. Its data field uses the throw-if-unset getter and null-rejecting setter.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonShufflerResponse {
    public GsonShufflerData data;

    public final GsonShufflerData getData() {
        GsonShufflerData data = this.data;
        if (data != null) {
            return data;
        }
        Intrinsics.throwUninitializedPropertyAccessException("data");
        return null;
    }

    public final void setData(GsonShufflerData data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }
}
