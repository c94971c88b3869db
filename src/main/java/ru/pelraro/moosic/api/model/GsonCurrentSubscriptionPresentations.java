/*
 * Wraps a single required data payload. The public field starts null, getData throws
 * UninitializedPropertyAccessException until it is set, and setData rejects null.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonCurrentSubscriptionPresentations {
    public GsonSubscriptionPresentationsData data;

    public final GsonSubscriptionPresentationsData getData() {
        GsonSubscriptionPresentationsData data = this.data;
        if (data == null) {
            Intrinsics.throwUninitializedPropertyAccessException("data");
        }
        return data;
    }

    public final void setData(GsonSubscriptionPresentationsData data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }
}
