/*
 * Wraps the list of available items. getData throws UninitializedPropertyAccessException until
 * data is set, and setData rejects null, but the public field is directly writable.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonAvailableSkuList {
    public GsonAvailableSkuListData data;

    public final GsonAvailableSkuListData getData() {
        GsonAvailableSkuListData data = this.data;
        if (data != null) {
            return data;
        }
        Intrinsics.throwUninitializedPropertyAccessException("data");
        return null;
    }

    public final void setData(GsonAvailableSkuListData data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }
}
