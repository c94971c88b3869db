/*
 * An immutable value that describes one timed sample: its period id, time, offset, duration, size
 * and four flags. The constructor enforces rules that tie the flags together. equals compares all
 * nine fields, and hashCode mixes all nine. The two copy methods return the same instance when the
 * value is unchanged, and otherwise build a new one that passes the same checks.
 */
package unnamed;

final class TimedSampleState {

    public final MediaSource2.MediaPeriodId streamFormat;

    public final long timeUs;

    public final long offsetUs;

    public final long durationUs;

    public final long sizeBytes;

    public final boolean isKeyframe;

    public final boolean isLast;

    public final boolean isStreamEnd;

    public final boolean isPartial;

    TimedSampleState(
            MediaSource2.MediaPeriodId streamFormat,
            long timeUs,
            long offsetUs,
            long durationUs,
            long sizeBytes,
            boolean isKeyframe,
            boolean isLast,
            boolean isStreamEnd,
            boolean isPartial) {
        // A partial sample must also be marked last; for example, isPartial true with isLast false
        // fails the check.
        Preconditions.checkArgument(!isPartial || isLast);
        // A stream-end sample must likewise be marked last.
        Preconditions.checkArgument(!isStreamEnd || isLast);
        // A keyframe may not be last, stream end or partial; with the two checks above, a keyframe
        // can only be an ordinary sample that is not last.
        Preconditions.checkArgument(!isKeyframe || (!isLast && !isStreamEnd && !isPartial));
        this.streamFormat = streamFormat;
        this.timeUs = timeUs;
        this.offsetUs = offsetUs;
        this.durationUs = durationUs;
        this.sizeBytes = sizeBytes;
        this.isKeyframe = isKeyframe;
        this.isLast = isLast;
        this.isStreamEnd = isStreamEnd;
        this.isPartial = isPartial;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TimedSampleState that = (TimedSampleState) o;
        return timeUs == that.timeUs
                && offsetUs == that.offsetUs
                && durationUs == that.durationUs
                && sizeBytes == that.sizeBytes
                && isKeyframe == that.isKeyframe
                && isLast == that.isLast
                && isStreamEnd == that.isStreamEnd
                && isPartial == that.isPartial
                && MathUtil.areEqual(streamFormat, that.streamFormat);
    }

    @Override
    public int hashCode() {
        int result = 527 + streamFormat.hashCode();
        // Casting a long to int keeps only its low 32 bits, so times of 5 and 4294967301 add the
        // same term here; equals still tells them apart.
        result = 31 * result + (int) timeUs;
        result = 31 * result + (int) offsetUs;
        result = 31 * result + (int) durationUs;
        result = 31 * result + (int) sizeBytes;
        result = 31 * result + (isKeyframe ? 1 : 0);
        result = 31 * result + (isLast ? 1 : 0);
        result = 31 * result + (isStreamEnd ? 1 : 0);
        result = 31 * result + (isPartial ? 1 : 0);
        return result;
    }

    /**
     * Returns this when the time is unchanged, which avoids an allocation; otherwise the new
     * instance goes through the constructor checks again.
     */
    public TimedSampleState copyWithTimeUs(long timeUs) {
        return timeUs == this.timeUs
                ? this
                : new TimedSampleState(streamFormat, timeUs, offsetUs, durationUs, sizeBytes, isKeyframe, isLast, isStreamEnd, isPartial);
    }

    public TimedSampleState copyWithOffsetUs(long offsetUs) {
        return offsetUs == this.offsetUs
                ? this
                : new TimedSampleState(streamFormat, timeUs, offsetUs, durationUs, sizeBytes, isKeyframe, isLast, isStreamEnd, isPartial);
    }
}
