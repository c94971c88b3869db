/*
 * Describes how logs are split into chunks: a chunk count and a per-chunk byte limit whose product
 * may not exceed 20971520 bytes, which is checked on construction.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ChunkSettings {
    public static final Companion companion = new Companion(null);
    private final int countChunk;
    private final int maxChunkSize;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public ChunkSettings() {
        this(0, 0, 3, null);
    }

    public ChunkSettings(int countChunk2, int maxChunkSize2) {
        this.countChunk = countChunk2;
        this.maxChunkSize = maxChunkSize2;
        // The total is checked after both fields are set and throws IllegalArgumentException when
        // it is over the cap; for example, 5 chunks of 4194304 bytes give 20971520 and pass, but 6
        // give 25165824 and fail.
        if (countChunk2 * maxChunkSize2 > 20971520) {
            throw new IllegalArgumentException("Log chunks shouldn't take more than 20971520 bytes.");
        }
    }

    /**
     * Bit 1 of i substitutes 4 chunks and bit 2 substitutes 4194304 bytes; the no-arg constructor
     * passes 3 and takes both defaults, 4 * 4194304 = 16777216 bytes.
     */
    public ChunkSettings(int countChunk2, int maxChunkSize2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? 4 : countChunk2, (i & 2) != 0 ? 4194304 : maxChunkSize2);
    }

    public final int getMaxChunkSize() {
        return this.maxChunkSize;
    }

    public final int getCountChunk() {
        return this.countChunk;
    }

    @Override
    public String toString() {
        return "ChunkSettings(countChunk=" + this.countChunk + ", maxChunkSize=" + this.maxChunkSize + ')';
    }

    @Override
    public int hashCode() {
        // Uses the same two fields that equals compares, so equal settings always hash alike.
        return (this.countChunk * 31) + this.maxChunkSize;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChunkSettings)) {
            return false;
        }
        ChunkSettings chunkSettings = (ChunkSettings) other;
        if (this.countChunk != chunkSettings.countChunk) {
            return false;
        }
        if (this.maxChunkSize == chunkSettings.maxChunkSize) {
            return true;
        }
        return false;
    }
}
