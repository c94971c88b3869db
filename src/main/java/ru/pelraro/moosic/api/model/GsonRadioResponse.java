/*
 * Radio reply with required data, read through a getter that throws while unset, and optional
 * extra, which may stay null.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonRadioResponse extends GsonResponse {
    public GsonRadioData data;
    /**
     * Unlike data, extra has no null checks in either accessor, so a missing extra simply reads
     * back as null.
     */
    private GsonRadioExtra extra;

    public final GsonRadioData getData() {
        GsonRadioData data = this.data;
        if (data != null) {
            return data;
        }
        Intrinsics.throwUninitializedPropertyAccessException("data");
        return null;
    }

    public final GsonRadioExtra getExtra() {
        return this.extra;
    }

    public final void setData(GsonRadioData data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }

    public final void setExtra(GsonRadioExtra extra) {
        this.extra = extra;
    }
}
