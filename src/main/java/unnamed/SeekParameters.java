/*
 * Describes how far a seek may move from the requested position toward a sync point, as
 * non-negative tolerances before and after it in microseconds. resolveSeekPositionUs picks
 * whichever of two candidate sync positions lies inside the tolerance window and is closer to the
 * request. If neither fits, it falls back to the lower edge of the window. The constants cover
 * exact seeks, nearest on either side, next only and previous only.
 */
package unnamed;

public final class SeekParameters {
    public static final SeekParameters CLOSEST_SYNC = new SeekParameters(Long.MAX_VALUE, Long.MAX_VALUE);
    public static final SeekParameters EXACT = new SeekParameters(0, 0);
    public static final SeekParameters NEXT_SYNC = new SeekParameters(0, Long.MAX_VALUE);
    public static final SeekParameters PREVIOUS_SYNC = new SeekParameters(Long.MAX_VALUE, 0);
    /**
     * Exact seeking is the default, so the sync positions are ignored unless a caller chooses
     * otherwise.
     */
    public static final SeekParameters DEFAULT = EXACT;
    public final long toleranceAfterUs;
    public final long toleranceBeforeUs;

    public SeekParameters(long toleranceBeforeUs, long toleranceAfterUs) {
        Preconditions.checkArgument(toleranceBeforeUs >= 0);
        Preconditions.checkArgument(toleranceAfterUs >= 0);
        this.toleranceBeforeUs = toleranceBeforeUs;
        this.toleranceAfterUs = toleranceAfterUs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SeekParameters.class != o.getClass()) {
            return false;
        }
        SeekParameters seekParameters = (SeekParameters) o;
        return toleranceBeforeUs == seekParameters.toleranceBeforeUs && toleranceAfterUs == seekParameters.toleranceAfterUs;
    }

    @Override
    public int hashCode() {
        // Each long is cut down to int before it is combined. Long.MAX_VALUE becomes -1, so
        // CLOSEST_SYNC hashes to -1·31 + -1 = -32.
        return (((int) toleranceBeforeUs) * 31) + ((int) toleranceAfterUs);
    }

    public long resolveSeekPositionUs(long positionUs, long firstSyncUs, long secondSyncUs) {
        // Zero tolerance on both sides returns the requested position untouched, without looking
        // at the sync points.
        if (toleranceBeforeUs == 0 && toleranceAfterUs == 0) {
            return positionUs;
        }
        // The window is position − before to position + after, computed through the clamped
        // helpers with the long range limits as bounds, so Long.MAX_VALUE tolerances cannot wrap
        // around.
        long minPositionUs = MathUtil.subtractClamped(positionUs, toleranceBeforeUs, Long.MIN_VALUE);
        long maxPositionUs = MathUtil.addClamped(positionUs, toleranceAfterUs, Long.MAX_VALUE);
        boolean firstSyncPositionValid = minPositionUs <= firstSyncUs && firstSyncUs <= maxPositionUs;
        boolean secondSyncPositionValid = minPositionUs <= secondSyncUs && secondSyncUs <= maxPositionUs;
        if (firstSyncPositionValid && secondSyncPositionValid) {
            // Ties go to firstSyncUs. For example, CLOSEST_SYNC at position 100 with syncs 90 and
            // 110 finds both distances equal to 10 and returns 90.
            if (Math.abs(firstSyncUs - positionUs) <= Math.abs(secondSyncUs - positionUs)) {
                return firstSyncUs;
            }
            return secondSyncUs;
        }
        if (firstSyncPositionValid) {
            return firstSyncUs;
        }
        if (secondSyncPositionValid) {
            return secondSyncUs;
        }
        // With tolerances of 5 and 5 at position 100, the window is 95 to 105; syncs 80 and 120
        // both fall outside it, so the result is 95.
        return minPositionUs;
    }
}
