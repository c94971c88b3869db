/*
 * Holds one GsonSpecialProjectData under data, which has no default and must be set before it is
 * read.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonSpecialProjectResponse {
    public GsonSpecialProjectData data;

    /**
     * Returns data, or throws UninitializedPropertyAccessException while it is null, so callers
     * never get null back; the public field can be assigned directly, skipping the setter's null
     * check.
     */
    public final GsonSpecialProjectData getData() {
        GsonSpecialProjectData gsonSpecialProjectData = this.data;
        if (gsonSpecialProjectData != null) {
            return gsonSpecialProjectData;
        }
        Intrinsics.throwUninitializedPropertyAccessException("data");
        return null;
    }

    public final void setData(GsonSpecialProjectData gsonSpecialProjectData) {
        Intrinsics.checkNotNullParameter(gsonSpecialProjectData, "<set-?>");
        this.data = gsonSpecialProjectData;
    }
}
