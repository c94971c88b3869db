/*
 * Maps a target time to one or two seek points taken from a FLAC seek table. Each point's sample
 * number becomes microseconds, and a fixed offset is added to its stored position. The map always
 * reports itself seekable and takes its duration directly from the metadata.
 */
package unnamed;

public final class SegmentSeekMap implements SeekMap {

    private final FlacStreamMetadata streamMetadata;
    private final long timeUsOffset;

    public SegmentSeekMap(FlacStreamMetadata streamMetadata, long timeUsOffset) {
        this.streamMetadata = streamMetadata;
        this.timeUsOffset = timeUsOffset;
    }

    private SeekPoint buildSeekPoint(long targetResult, long offset) {
        // Converts a sample number to microseconds; for example, sample 88200 at 44100 Hz gives
        // 2000000.
        long timeUs = targetResult * 1000000L / this.streamMetadata.sampleRate;
        // timeUsOffset is added to the table's offset to form the returned position.
        long tempResult = this.timeUsOffset + offset;
        return new SeekPoint(timeUs, tempResult);
    }

    @Override
    public long getDurationUs() {
        return this.streamMetadata.getDurationUs();
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public SeekPoints getSeekPoints(long targetTimeUs) {
        // Throws if the metadata has no seek table, so this map only works when one is present.
        Assertions.checkStateNotNull(this.streamMetadata.seekTable);
        FlacStreamMetadata streamInfo = this.streamMetadata;
        FlacStreamMetadata.SeekTable seekTable = streamInfo.seekTable;
        long[] timeNs = seekTable.pointSampleNumbers;
        long[] position = seekTable.pointOffsets;
        // Finds the last entry whose sample number is at or before the target's; -1 means the
        // target precedes every entry, and a point at 0, 0 is used instead.
        int binarySearchFloor = Util.binarySearchFloor(timeNs, streamInfo.getSampleNumber(targetTimeUs), true, false);
        long timeUs = binarySearchFloor == -1 ? 0L : timeNs[binarySearchFloor];
        long positionsIndex = binarySearchFloor == -1 ? 0L : position[binarySearchFloor];
        SeekPoint seekPoint1 = buildSeekPoint(timeUs, positionsIndex);
        // One point is enough on an exact hit or when the floor is the last entry; otherwise the
        // following entry is added as the upper bound.
        if (seekPoint1.timeUs == targetTimeUs || binarySearchFloor == timeNs.length - 1) {
            return new SeekPoints(seekPoint1);
        } else {
            SeekPoint seekPoint2 = buildSeekPoint(timeNs[binarySearchFloor + 1], position[binarySearchFloor + 1]);
            return new SeekPoints(seekPoint1, seekPoint2);
        }
    }
}
