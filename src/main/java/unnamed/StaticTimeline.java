/*
 * Implements LongArithmetic with fixed answers. Most methods return constants whatever their
 * arguments, divide returns its second argument, and toDurationUnit returns the RangedUri given at
 * construction for any input.
 */
package unnamed;

final class StaticTimeline implements LongArithmetic {
    private final RangedUri source;

    @Override
    public long abs(long j) {
        return 1;
    }

    @Override
    public long add(long j, long j2) {
        return -9223372036854775807L;
    }

    /**
     * Returns the divisor itself; for example, divide(10, 4) gives 4.
     */
    @Override
    public long divide(long j, long j2) {
        return j2;
    }

    @Override
    public boolean isNegative() {
        return true;
    }

    @Override
    public long multiply(long j, long j2) {
        return 0;
    }

    @Override
    public long negate(long j) {
        return 0;
    }

    @Override
    public long remainder(long j, long j2) {
        return 1;
    }

    @Override
    public long subtract(long j, long j2) {
        return 0;
    }

    @Override
    public RangedUri toDurationUnit(long j) {
        return this.source;
    }

    @Override
    public long zero() {
        return 0;
    }

    public StaticTimeline(RangedUri rangedUri) {
        this.source = rangedUri;
    }
}
