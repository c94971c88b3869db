package unnamed;

import android.util.Pair;

/** {@link Seeker} that interpolates linearly between the reference points of a {@link MpegLocationLookupTableFrame}. */
/* package */ final class SegmentSeekMap2 implements Seeker {

    private final long[] positions;
    private final long[] timesMs;
    private final long durationUs;

    private SegmentSeekMap2(long[] positions, long[] timesMs, long durationUs) {
        this.positions = positions;
        this.timesMs = timesMs;
        // When durationUs equals this sentinel (Long.MIN_VALUE + 1), the duration falls back to
        // the last reference time, converted from ms to us.
        this.durationUs = durationUs == -9223372036854775807L ? MathUtils.msToUs(timesMs[timesMs.length - 1]) : durationUs;
    }

    /**
     * Looks up the floor index of {@code target} in {@code values} and interpolates linearly between
     * the matching entries of {@code positions}. At the last index the last pair is returned as is.
     */
    private static Pair<Long, Long> interpolate(long target, long[] values, long[] positions) {
        int index = MathUtils.binarySearchFloor(values, target, true, true);
        long prevInPos = values[index];
        long prevOutPos = positions[index];
        // A target past the last reference snaps to the last pair rather than extrapolating.
        if (index + 1 == values.length) {
            return Pair.create(prevInPos, prevOutPos);
        } else {
            long nextInPos = values[index + 1];
            long nextOutPos = positions[index + 1];
            // Equal neighbouring entries give progress 0, which avoids a division by zero. For
            // example, values 0 and 1000 with positions 100 and 600 and a target of 250 give
            // progress 0.25 and an estimate of 100 + 125 = 225.
            double progress = (nextInPos == prevInPos) ? 0 : ((double) target - prevInPos) / (nextInPos - prevInPos);
            long nextOutPosEstimate = (long) (progress * (nextOutPos - prevOutPos)) + prevOutPos;
            // The first element is the target itself, not the floor entry.
            return Pair.create(target, nextOutPosEstimate);
        }
    }

    /**
     * Creates a seeker from the reference points of the frame: each reference advances the
     * position and the time by a fixed step plus its own deviation.
     */
    public static SegmentSeekMap2 fromSegments(long firstPosition, MpegLocationLookupTableFrame esds, long durationUs) {
        // Holds one more entry than there are deviations, because index 0 is firstPosition at time
        // 0. millisecondsDeviations must be at least as long as bytesDeviations.
        long[] positions = new long[esds.bytesDeviations.length + 1];
        long[] timesMs = new long[positions.length];
        positions[0] = firstPosition;
        timesMs[0] = 0;
        int i = 1;
        long timeMs = 0;
        while (i <= esds.bytesDeviations.length) {
            // firstPosition is reused as the running total. For example, a step of 1000 with a
            // deviation of 5 moves it 1005 bytes on.
            firstPosition += esds.bytesBetweenReference + esds.bytesDeviations[i - 1];
            timeMs += esds.millisecondsBetweenReference + esds.millisecondsDeviations[i - 1];
            positions[i] = firstPosition;
            timesMs[i] = timeMs;
            i++;
        }
        return new SegmentSeekMap2(positions, timesMs, durationUs);
    }

    @Override
    public long getDataEndPosition() {
        return -1L;
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        // The time is clamped to the range 0 to durationUs and is looked up at millisecond
        // precision. The seek time therefore loses any sub-millisecond part.
        Pair<Long, Long> timeToPosition = interpolate(MathUtils.usToMs(MathUtils.constrainValue(timeUs, 0, durationUs)), timesMs, positions);
        long seekTimeUs = MathUtils.msToUs(timeToPosition.first);
        long position = timeToPosition.second;
        return new SeekMap.SeekPoints(new SeekPoint(seekTimeUs, position));
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public long getTimeUs(long position) {
        // Same interpolation in the reverse direction, with positions as the keys and times as the
        // results.
        Pair<Long, Long> positionToTime = interpolate(position, positions, timesMs);
        return MathUtils.msToUs(positionToTime.second);
    }
}
