/*
 * Seeks within a transport stream by binary search over byte positions in 188-byte packets. The
 * constructor hands BinarySearcher a default timestamp converter, a TimestampSearcher for one pid,
 * the duration and the input length. Each probe reads a window of bytes and walks it packet by
 * packet to decide where to go next.
 */
package unnamed;

import java.io.IOException;

final class TsBinarySearchSeeker extends BinarySearcher {

    public TsBinarySearchSeeker(StreamInfo timestampAdjuster, long durationUs, long inputLength, int pid, int timestampSearchBytes) {
        super(new BinarySearcher.DefaultTimestampConverter(),
                new TimestampSearcher(pid, timestampAdjuster, timestampSearchBytes),
                durationUs, 0L, durationUs + 1L,
                0L, inputLength,
                188L,
                940);
    }

    private static final class TimestampSearcher implements SearchDelegate {

        private final StreamInfo timestampAdjuster;
        private final int bytesToSearch;
        private final ParsableByteArray packetBuffer;
        private final int pid;

        public TimestampSearcher(
                int pid, StreamInfo timestampAdjuster, int bytesToSearch) {
            this.pid = pid;
            this.timestampAdjuster = timestampAdjuster;
            this.bytesToSearch = bytesToSearch;
            packetBuffer = new ParsableByteArray();
        }

        @Override
        public void reset() {
            // Drops the bytes of the previous probe.
            packetBuffer.reset(MathUtils.EMPTY);
        }

        @Override
        public BinarySearcher.SearchResult search(ExtractorInput input, long targetTimestamp) throws IOException {
            long inputPosition = input.getPosition();

            // Reads at most bytesToSearch bytes, never past the input's length. At the end of
            // input it reads nothing, the scan does not run, and NO_TIMESTAMP is returned.
            int bytesToSearch =
                    (int) Math.min(this.bytesToSearch, input.getLength() - inputPosition);
            packetBuffer.reset(new byte[bytesToSearch]);
            input.readFully(packetBuffer.getData(), 0, bytesToSearch);

            return searchForTimestamp(packetBuffer, targetTimestamp, inputPosition);
        }

        private BinarySearcher.SearchResult searchForTimestamp(ParsableByteArray packetBuffer, long targetTimestamp, long inputPosition) {
            long startOfLastPacketPosition = -1L;
            long endOfLastPacketPosition = -1L;
            // -9223372036854775807L is the no-timestamp marker, both for readTimestamp's result
            // and for the last timestamp seen.
            long timestampOfLastPacket = -9223372036854775807L;
            int limit = packetBuffer.getLimit();
            while (packetBuffer.bytesLeft() >= 188) {
                int startOfPacket =
                        TsUtil.findSyncBytePosition(packetBuffer.getData(), packetBuffer.getPosition(), limit);
                int endOfPacket = startOfPacket + 188;
                // A sync byte too close to the limit leaves no whole packet, so the scan stops.
                if (endOfPacket > limit) {
                   break;
                }
                long timestamp = TsUtil.readTimestamp(packetBuffer, startOfPacket, pid);
                if (timestamp != -9223372036854775807L) {
                    long timeUs = timestampAdjuster.adjustTimestamp(timestamp);
                    // Past the target: with no earlier timestamp in the window, seekTo reports
                    // this time at the window start. Otherwise the search moves to the last
                    // timestamped packet.
                    if (timeUs > targetTimestamp) {
                        if (timestampOfLastPacket == -9223372036854775807L) {
                            return SearchResult.seekTo(timeUs, inputPosition);
                        }
                        return SearchResult.seekToPosition(inputPosition + startOfLastPacketPosition);
                    } else if (timeUs + 100000L > targetTimestamp) {
                        return SearchResult.seekToPosition(inputPosition + startOfPacket);
                    }
                    startOfLastPacketPosition = startOfPacket;
                    timestampOfLastPacket = timeUs;
                }
                packetBuffer.setPosition(endOfPacket);
                endOfLastPacketPosition = endOfPacket;
            }
            // Every timestamp found was below the target, so the last one is reported at the end
            // of the last scanned packet.
            if (timestampOfLastPacket != -9223372036854775807L) {
                return BinarySearcher.SearchResult.foundAt(timestampOfLastPacket, inputPosition + endOfLastPacketPosition);
            } else {
                return SearchResult.NO_TIMESTAMP;
            }
        }
    }
}
