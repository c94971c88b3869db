/*
 * Contract for a component that takes a position and sequence numbers and handles retries of
 * failed loads: computeBackoffMillis gives a delay for a failure, and decide returns a
 * RetryDecision from a block range and a failure. The nested classes are plain value holders for
 * these calls.
 */
package unnamed;

import java.io.IOException;

public interface StreamStore {

    void setPosition(long position);

    int nextSequence(int sq);

    final class BlockRange {
        public final int blockStart;
        public final int blockEnd;
        public final int pageStart;
        public final int pageEnd;

        public BlockRange(int bs, int be, int ps, int pe) {
            blockStart = bs;
            blockEnd = be;
            pageStart = ps;
            pageEnd = pe;
        }

        /**
         * Strategy 1 tests the block bounds and any other value tests the page bounds; the result
         * is true when start exceeds end by more than one, so blockStart 5 with blockEnd 3 gives
         * true.
         */
        public boolean isSplittable(int strategy) {
            return strategy == 1 ? blockStart - blockEnd > 1 : pageStart - pageEnd > 1;
        }
    }

    /**
     * Bundles the response data, request, error and attempt count of one failed load.
     */
    final class FailedRequest {
        public final LoadEventData response;
        public final SampleInfo request;
        public final IOException error;
        public final int attempt;

        public FailedRequest(LoadEventData resp, SampleInfo req, IOException e, int attempt) {
            response = resp;
            request = req;
            error = e;
            this.attempt = attempt;
        }
    }

    final class RetryDecision {
        public final int type;
        public final long delayMillis;

        public RetryDecision(int type, long delayMillis) {
            // A negative delay is rejected at construction; type is stored as given.
            Preconditions.checkArgument(delayMillis >= 0);

            this.type = type;
            this.delayMillis = delayMillis;
        }
    }

    long computeBackoffMillis(StreamStore.FailedRequest failure);

    RetryDecision decide(StreamStore.BlockRange range, StreamStore.FailedRequest failure);
}
