/*
 * Wraps the shuffler object; getShuffler throws while it is unset and setShuffler refuses null, so
 * readers get either an object or an exception.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonShufflerData {
    public GsonShuffler shuffler;

    public final GsonShuffler getShuffler() {
        GsonShuffler shuffler = this.shuffler;
        if (shuffler != null) {
            return shuffler;
        }
        Intrinsics.throwUninitializedPropertyAccessException("shuffler");
        return null;
    }

    public final void setShuffler(GsonShuffler shuffler) {
        Intrinsics.checkNotNullParameter(shuffler, "<set-?>");
        this.shuffler = shuffler;
    }
}
