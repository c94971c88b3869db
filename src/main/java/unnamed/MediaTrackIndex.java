/*
 * Holds fixed index data for one track: ids, timing, format, flags, codec, offset and size arrays,
 * and optional chunks read through getChunk.
 */
package unnamed;

public final class MediaTrackIndex {
    public final int trackId;
    public final int trackNumber;
    public final long startTime;
    public final long endTime;
    public final long durationMs;
    public final TrackFormat format;
    public final int flags;
    private final TrackChunk[] chunks;
    public final int codec;
    public final long[] offsets;
    public final long[] sizes;

    public MediaTrackIndex(int trackId, int trackNumber, long startTime, long endTime, long durationMs, TrackFormat format, int flags, TrackChunk[] chunks, int codec, long[] offsets, long[] sizes) {
        this.trackId = trackId;
        this.trackNumber = trackNumber;
        this.startTime = startTime;
        this.endTime = endTime;
        this.durationMs = durationMs;
        this.format = format;
        this.flags = flags;
        this.chunks = chunks;
        this.codec = codec;
        this.offsets = offsets;
        this.sizes = sizes;
    }

    /**
     * Returns null when no chunk array was given; otherwise index must lie within the array's
     * bounds, or the access throws ArrayIndexOutOfBoundsException.
     */
    public TrackChunk getChunk(int index) {
        if (this.chunks == null) {
            return null;
        }
        return this.chunks[index];
    }
}
