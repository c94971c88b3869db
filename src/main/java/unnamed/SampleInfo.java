/*
 * Immutable record of a renderer index, a group index, a track format, a selection reason, opaque
 * data and start and end times in microseconds.
 */
package unnamed;

public final class SampleInfo {
    public final int rendererIndex;
    public final int groupIndex;
    public final Object data;
    public final int selectionReason;
    public final long startTimeUs;
    public final long endTimeUs;
    public final TrackFormat format;

    public SampleInfo(int rendererIndex) {
        // The one-argument form fills in group -1, no format or data, reason 0 and Long.MIN_VALUE
        // + 1 for both times.
        this(rendererIndex, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
    }

    public SampleInfo(
            int rendererIndex,
            int groupIndex,
            TrackFormat format,
            int selectionReason,
            Object data,
            long startTimeUs,
            long endTimeUs) {
        this.rendererIndex = rendererIndex;
        this.groupIndex = groupIndex;
        this.format = format;
        this.selectionReason = selectionReason;
        this.data = data;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }
}
