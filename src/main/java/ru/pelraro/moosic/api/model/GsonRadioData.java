/*
 * Wrapper around the radio object of a radio reply; getRadio throws while it is unset and setRadio
 * rejects null.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonRadioData {
    /**
     * Public and null until assigned, either directly or through the setter.
     */
    public GsonRadio radio;

    public final GsonRadio getRadio() {
        GsonRadio radio = this.radio;
        if (radio != null) {
            return radio;
        }
        Intrinsics.throwUninitializedPropertyAccessException("radio");
        return null;
    }

    public final void setRadio(GsonRadio radio) {
        Intrinsics.checkNotNullParameter(radio, "<set-?>");
        this.radio = radio;
    }
}
