/*
 * Wraps one required GsonExtAppKeysData; getData throws UninitializedPropertyAccessException while
 * the public field is still null, and setData refuses null.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonExtAppKeys {
    public GsonExtAppKeysData data;

    public final GsonExtAppKeysData getData() {
        GsonExtAppKeysData data = this.data;
        if (data == null) {
            Intrinsics.throwUninitializedPropertyAccessException("data");
        }
        return data;
    }

    public final void setData(GsonExtAppKeysData data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }
}
