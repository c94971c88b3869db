/*
 * Steps current through first..last inclusive. reset places current one below first, so the first
 * next() lands on first.
 */
package unnamed;

import java.util.NoSuchElementException;

public abstract class LongRangeIterator2 implements LongIterator {
    private long current;
    private final long first;
    private final long last;

    public LongRangeIterator2(long start, long end) {
        this.first = start;
        this.last = end;
        reset();
    }

    /**
     * Throws NoSuchElementException unless current lies within first..last.
     */
    protected final void checkRange() {
        long j = this.current;
        if (j < this.first || j > this.last) {
            throw new NoSuchElementException();
        }
    }

    protected final long getCurrent() {
        return this.current;
    }

    public boolean isPastEnd() {
        return this.current > this.last;
    }

    /**
     * For 3..5, next returns true three times, for 3, 4 and 5, and false on the fourth call.
     */
    @Override
    public boolean next() {
        this.current++;
        return isPastEnd() ^ true;
    }

    public void reset() {
        this.current = this.first - 1;
    }
}
