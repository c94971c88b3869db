/*
 * Wraps the array of home-screen page entries; blocks stays null until it is set, and the getter
 * refuses to return that null.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonHomeScreenIndexData {
    public GsonHomeScreenPageIndex[] blocks;

    public final GsonHomeScreenPageIndex[] getBlocks() {
        GsonHomeScreenPageIndex[] gsonHomeScreenPageIndexArray = this.blocks;
        // An unset field throws UninitializedPropertyAccessException naming blocks, so callers
        // never receive null from getBlocks.
        if (gsonHomeScreenPageIndexArray == null) {
            Intrinsics.throwUninitializedPropertyAccessException("blocks");
            return null;
        }
        return gsonHomeScreenPageIndexArray;
    }

    public final void setBlocks(GsonHomeScreenPageIndex[] gsonHomeScreenPageIndexArray) {
        Intrinsics.checkNotNullParameter(gsonHomeScreenPageIndexArray, "<set-?>");
        this.blocks = gsonHomeScreenPageIndexArray;
    }
}
