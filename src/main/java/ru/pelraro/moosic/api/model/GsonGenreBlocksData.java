/*
 * Holds the genre blocks in a public array field that starts null; getGenreBlocks throws
 * UninitializedPropertyAccessException until it is assigned, and setGenreBlocks rejects null.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonGenreBlocksData {
    public GsonGenreBlock[] genreBlocks;

    public final GsonGenreBlock[] getGenreBlocks() {
        GsonGenreBlock[] genreBlocks = this.genreBlocks;
        if (genreBlocks == null) {
            Intrinsics.throwUninitializedPropertyAccessException("genreBlocks");
        }
        return genreBlocks;
    }

    public final void setGenreBlocks(GsonGenreBlock[] genreBlocks) {
        Intrinsics.checkNotNullParameter(genreBlocks, "<set-?>");
        this.genreBlocks = genreBlocks;
    }
}
