/*
 * Indexes the samples of one media track as parallel arrays of offsets, sizes, times and flags,
 * and finds key samples near a given time by searching timesUs and then scanning flag bit 1.
 */
package unnamed;

final class SyncSampleIndex {
    public final long durationUs;
    public final int[] flags;
    public final MediaTrackIndex format;
    public final int[] sizes;
    public final int defaultFlags;
    public final int sampleCount;
    public final long[] offsets;
    public final long[] timesUs;

    public SyncSampleIndex(MediaTrackIndex formatIndex, long[] offsets, int[] sizes, int defaultFlags, long[] timesUs, int[] flags, long durationUs) {
        // All four arrays must be the same length, one entry per sample.
        Preconditions.checkArgument(sizes.length == timesUs.length);
        Preconditions.checkArgument(offsets.length == timesUs.length);
        Preconditions.checkArgument(flags.length == timesUs.length);
        this.format = formatIndex;
        this.offsets = offsets;
        this.sizes = sizes;
        this.defaultFlags = defaultFlags;
        this.timesUs = timesUs;
        this.flags = flags;
        this.durationUs = durationUs;
        this.sampleCount = offsets.length;
        // The flags array is the caller's own, so the mark on the last sample is visible to the
        // caller as well; an empty index skips it.
        if (flags.length > 0) {
            // Set bit 0x20000000 on the flags of the last sample
            int[] sampleFlags = this.flags;
            int last = sampleFlags.length - 1;
            sampleFlags[last] = sampleFlags[last] | 536870912;
        }
    }

    public int nextSyncIndex(long timeUs) {
        int startIndex = MathUtils.binarySearchCeil(this.timesUs, timeUs, true, false);
        // Scans forward from the search result to the first sample with flag bit 1, and returns -1
        // when none follows.
        for (int i = startIndex; i < this.timesUs.length; i++) {
            if ((this.flags[i] & 1) != 0) {
                return i;
            }
        }
        return -1;
    }

    public int previousSyncIndex(long timeUs) {
        int startIndex = MathUtils.binarySearchFloor(this.timesUs, timeUs, true, false);
        // The same scan, run backward toward index 0.
        for (int i = startIndex; i >= 0; i--) {
            if ((this.flags[i] & 1) != 0) {
                return i;
            }
        }
        return -1;
    }
}
