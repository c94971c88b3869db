/*
 * Steps through a long progression from start toward end by step, handing out each value once.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * A simple implementation of an iterator for progressions with a step of type `Long`.
 */
public final class LongRangeIterator extends LongIterator {
    private final long step;
    private final long end;
    private boolean hasMore;
    private long next;

    public LongRangeIterator(
            final long start,
            final long end,
            final long step
    ) {
        this.step = step;
        this.end = end;
        // An empty range, such as start 5, end 1, step 1, starts finished and parks next on end,
        // so nextLong throws.
        this.hasMore = (step > 0 ? start <= end : start >= end);
        this.next = (hasMore ? start : end);
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public long nextLong() {
        final long value = this.next;
        // The walk stops only when a value equals end exactly, so end must be reachable from start
        // in whole steps; start 1, end 5, step 2 yields 1, 3, 5.
        if (value == this.end) {
            if (!this.hasMore) {
                throw new NoSuchElementException();
            }

            this.hasMore = false;
        } else {
            this.next = value + this.step;
        }

        return value;
    }
}
