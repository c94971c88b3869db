/*
 * Estimates a steady frame interval from a stream of nanosecond frame timestamps. Two WindowStats
 * windows collect deltas. current supplies the reported figures, and next is filled while current
 * is not stable and is swapped in once it becomes stable. A window counts as stable after more
 * than 15 samples with no jitter flag set in its 15-slot ring. Jitter means a delta more than
 * 1,000,000 ns away from the window's first delta. Until current is stable the getters return
 * sentinels: Long.MIN_VALUE + 1, or -1 for the rate.
 */
package unnamed;

import java.util.Arrays;

/**
 * Frame Time tracker
 */
final class FrameTimeTracker {

    private int count;

    /**
     * Per-window statistics. The first delta is the baseline, and later deltas are either summed
     * or flagged in a ring of the last 15 sample slots.
     */
    private static final class WindowStats {
        private final boolean[] jitterHistory;

        private long sampleCount;

        private long frameCount;

        private long firstTimestamp;

        private long baselineDelta;

        private long lastTimestamp;

        private int jitterCount;

        private long sumDelta;

        public WindowStats() {
            jitterHistory = new boolean[15];
        }

        /**
         * Sample index modulo 15; for example, sample 17 uses slot 2.
         */
        private static int historyIndex(final long history) {
            return (int) (history % 15L);
        }

        /**
         * Reset clears the ring and in-range samples clear their slot, so this is true exactly
         * when the latest delta fell outside the tolerance.
         */
        public boolean isPreviousJittered() {
            if (this.sampleCount == 0L) {
                return false;
            }
            return jitterHistory[historyIndex(this.sampleCount - 1L)];
        }

        public boolean isStable() {
            return sampleCount > 15L && jitterCount == 0;
        }

        public long getSumDelta() {
            return sumDelta;
        }

        public long getAverage() {
            // Averages only accepted deltas: the baseline plus every delta within tolerance. It
            // returns 0 when there are none.
            return frameCount != 0L ? this.sumDelta / this.frameCount : 0L;
        }

        /**
         * firstTimestamp, baselineDelta and lastTimestamp are left as they are, because the next
         * addSample overwrites them while sampleCount is 0.
         */
        public void reset() {
            sampleCount = 0L;
            frameCount = 0L;
            sumDelta = 0L;
            jitterCount = 0;
            Arrays.fill(jitterHistory, false);
        }

        /**
         * Sample 0 records the start and sample 1 fixes the baseline. For example, 0 then
         * 16,666,667 gives a baseline of 16,666,667. A later delta of 18,000,000 is 1,333,333 off
         * and is flagged, while 17,000,000 is accepted and clears its slot.
         */
        public void addSample(final long n) {
            if (sampleCount == 0L) {
                firstTimestamp = n;
            } else if (this.sampleCount == 1L) {
                sumDelta = baselineDelta = n - firstTimestamp;
                frameCount = 1L;
            } else {
                final long n2 = n - this.lastTimestamp;
                final int historyIndex = historyIndex(this.sampleCount);
                if (Math.abs(n2 - baselineDelta) <= 1000000L) {
                    ++frameCount;
                    sumDelta += n2;
                    if (jitterHistory[historyIndex]) {
                        jitterHistory[historyIndex] = false;
                        --jitterCount;
                    }
                } else if (!jitterHistory[historyIndex]) {
                    jitterHistory[historyIndex] = true;
                    ++jitterCount;
                }
            }
            ++sampleCount;
            lastTimestamp = n;
        }
    }

    private boolean stable;

    private boolean wasActive;

    private WindowStats current;

    private WindowStats next;

    private long lastTimestamp;

    public FrameTimeTracker() {
        this.current = new WindowStats();
        this.next = new WindowStats();
        // Long.MIN_VALUE + 1 marks that no earlier frame has been seen.
        this.lastTimestamp = -9223372036854775807L;
    }

    public int getCount() {
        return this.count;
    }

    public long getSumDelta() {
        if (this.isStable()) {
            return current.getSumDelta();
        }
        return -9223372036854775807L;
    }

    public boolean isStable() {
        return current.isStable();
    }

    public float getRefreshRate() {
        if (this.isStable()) {
            // For example, an average of 16,666,666 ns gives about 60.0.
            return (float) (1.0E9 / current.getAverage());
        }
        return -1.0f;
    }

    public long getAverageInterval() {
        if (this.isStable()) {
            return current.getAverage();
        }
        return -9223372036854775807L;
    }

    public void reset() {
        current.reset();
        next.reset();
        stable = false;
        lastTimestamp = -9223372036854775807L;
        count = 0;
    }

    /**
     * Records the timestamp of a new frame.
     *
     * @param timestampNs the frame timestamp
     */
    public void onFrame(final long timestampNs) {
        current.addSample(timestampNs);
        // Every frame feeds current, but next is fed only while current is not stable and an
        // earlier frame exists.
        final boolean hasStableCurrent = current.isStable();
        if (hasStableCurrent && !wasActive) {
            stable = false;
        } else if (this.lastTimestamp != -9223372036854775807L) {
            // Next restarts, seeded with the previous timestamp, so its baseline is the latest
            // interval. This happens when it was not being fed or its last delta jittered.
            if (!stable || next.isPreviousJittered()) {
                next.reset();
                next.addSample(this.lastTimestamp);
            }
            stable = true;
            next.addSample(timestampNs);
        }
        // Once next becomes stable it replaces current. The old current becomes next and is reset
        // on the next fed frame, because stable is now false.
        final boolean b = stable && this.next.isStable();
        if (b) {
            final WindowStats current = this.current;
            this.current = this.next;
            this.next = current;
            stable = false;
            wasActive = false;
        }
        this.lastTimestamp = timestampNs;
        // count is the number of frames since current was last seen stable.
        if (this.current.isStable()) {
            count = 0;
        } else {
            ++count;
        }
    }
}
