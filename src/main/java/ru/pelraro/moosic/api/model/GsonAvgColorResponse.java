/*
 * Holds an average colour as text. It starts as an empty string rather than null, and the setter
 * rejects null.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonAvgColorResponse {
    private String avgColor = "";

    public final String getAvgColor() {
        return this.avgColor;
    }

    public final void setAvgColor(String avgColor) {
        Intrinsics.checkNotNullParameter(avgColor, "<set-?>");
        this.avgColor = avgColor;
    }
}
