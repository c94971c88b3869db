/*
 * Holds the tags array; getTags throws while the field is null, so an empty result has to be
 * stored as a zero-length array, which setTags accepts.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonTagsData {
    public GsonTag[] tags;

    public final GsonTag[] getTags() {
        GsonTag[] gsonTagArr = this.tags;
        if (gsonTagArr != null) {
            return gsonTagArr;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tags");
        return null;
    }

    public final void setTags(GsonTag[] gsonTagArr) {
        Intrinsics.checkNotNullParameter(gsonTagArr, "<set-?>");
        this.tags = gsonTagArr;
    }
}
