/*
 * Locates a timestamp in an MPEG program stream for binary search. PsSeeker, handed to the
 * BinarySearcher superclass, reads up to 20000 bytes at the current input position and scans them
 * for pack start codes. It reads each pack's clock value, adjusts it through StreamInfo and
 * compares it with the target. Its result says whether the target lies before, near or after the
 * scanned window, and at which offset to continue.
 */
package unnamed;

import java.io.IOException;

/** Двоичный поиск по временным меткам в потоке MPEG-PS. */
/* package */ final class PsExtractor extends BinarySearcher {

    /**
     * @param streamInfo {@link StreamInfo} для корректировки считанных временных меток.
     */
    public PsExtractor(
            StreamInfo streamInfo,
            long startPosition,
            long streamLength) {
        super(
                new DefaultSeekTimestampConverter(),
                new PsSeeker(streamInfo),
                startPosition,
                0L,
                startPosition + 1,
                0L,
                streamLength,
                188L,
                1000);
    }

    private static int readBigEndianInt(byte[] packetBuffer, int position) {
        // Each byte is masked to 0..255 before shifting so sign extension cannot corrupt the
        // result; bytes 00 00 01 BA give 0x000001BA, the pack start code.
        return (packetBuffer[position] & 0xFF) << 24
                | (packetBuffer[position + 1] & 0xFF) << 16
                | (packetBuffer[position + 2] & 0xFF) << 8
                | (packetBuffer[position + 3] & 0xFF);
    }

    /**
     * {@link BinarySearcher.SearchDelegate} для двоичного поиска в потоке MPEG-PS.
     */
    private static final class PsSeeker implements SearchDelegate {

        private final StreamInfo timestampAdjuster;
        private final ParsableByteArray packetBuffer;

        /**
         * @param timestampAdjuster {@link StreamInfo} для корректировки считанных временных меток.
         */
        private PsSeeker(StreamInfo timestampAdjuster) {
            this.timestampAdjuster = timestampAdjuster;
            packetBuffer = new ParsableByteArray();
        }

        @Override
        public void onSeekStart() {
            // Drops data from any earlier probe so each search starts with an empty buffer.
            packetBuffer.reset(MathUtils.EMPTY_BYTE_ARRAY);
        }

        @Override
        public TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetTimestamp)
                throws IOException {
            //проверка размера
            long inputPosition = input.getPosition();
            // Never reads past the end of input: with 500 bytes left, only 500 are read. With none
            // left, the buffer is empty and the scan returns NO_TIMESTAMP_IN_RANGE_RESULT.
            int bytesToSearch = (int) Math.min(20000, input.getLength() - inputPosition);
            packetBuffer.reset(bytesToSearch);
            input.readFully(packetBuffer.getData(), 0, bytesToSearch);
            return searchForTimestamp(packetBuffer, targetTimestamp, inputPosition);
        }

        private TimestampSearchResult searchForTimestamp(
                ParsableByteArray packetBuffer, long targetTimestamp, long inputPosition) {
            // -9223372036854775807L означает отсутствие временной метки
            long mTimestamp = -9223372036854775807L;
            int mPosition = -1;
            int nextPesPosition = -1;
            // mTimestamp holds the last adjusted time at least 100_000 below the target.
            // nextPesPosition is the offset just after that pack's clock value, and mPosition is
            // the offset after the packets that followed it.
            while (packetBuffer.bytesLeft() >= 4) {
                int startCodeOrDataType =
                        readBigEndianInt(packetBuffer.getData(), packetBuffer.getPosition());
                // Not aligned on a pack header, so slide one byte and test again.
                if (startCodeOrDataType != PACK_START_CODE) {
                    packetBuffer.skipBytes(1);
                    continue;
                }
                packetBuffer.skipBytes(4);
                long pesTimeUs = PsScrReader.readScrValue(packetBuffer);
                if (pesTimeUs != -9223372036854775807L) {
                    //настройка времени
                    long adjTimeUs = timestampAdjuster.adjustTsTimestamp(pesTimeUs);
                    if (adjTimeUs > targetTimestamp) {
                        // If the first clock is already past the target, the target lies before
                        // this window. Otherwise the search resumes just after the previous clock
                        // value, which was below the target.
                        return mTimestamp == -9223372036854775807L
                                ? TimestampSearchResult.overestimatedResult(adjTimeUs, inputPosition)
                                : TimestampSearchResult.underestimatedResult(inputPosition + nextPesPosition);
                    } else if (100_000 + adjTimeUs > targetTimestamp) {
                        // A time within 100_000 of the target counts as close enough: with target
                        // 1_050_000 and adjusted time 1_000_000, the offset just after this clock
                        // value is returned.
                        return TimestampSearchResult.underestimatedResult(inputPosition + packetBuffer.getPosition());
                    }
                    mTimestamp = adjTimeUs;
                    nextPesPosition = packetBuffer.getPosition();
                }
                skipPesPacket(packetBuffer);
                mPosition = packetBuffer.getPosition();
            }
            // Every clock read in the window was well below the target, so the last one is
            // reported with the offset after its packets.
            return mTimestamp != -9223372036854775807L
                    ? TimestampSearchResult.targetFoundResult(mTimestamp, inputPosition + mPosition)
                    : TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
        }

        //пропустить
        private static void skipPesPacket(ParsableByteArray packetBuffer) {
            // startOfPacket is the buffer limit, so each early return on truncated data moves to
            // the end of the buffer and ends the caller's scan.
            int startOfPacket = packetBuffer.getLimit();
            if (packetBuffer.bytesLeft() < 10) {
                packetBuffer.setPosition(startOfPacket);
                return;
            }
            // PES header + stuffing_length.
            packetBuffer.skipBytes(9);
            // Only the low three bits of this byte give the stuffing length, so at most 7 bytes
            // are skipped.
            int packLength = (packetBuffer.readUnsignedByte() & 0x07);
            if (packetBuffer.bytesLeft() < packLength) {
                packetBuffer.setPosition(startOfPacket);
                return;
            }
            packetBuffer.skipBytes(packLength);
            if (packetBuffer.bytesLeft() < 4) {
                packetBuffer.setPosition(startOfPacket);
                return;
            }
            // A system header, if one follows the pack header, is skipped using its two-byte
            // length.
            if (readBigEndianInt(packetBuffer.getData(), packetBuffer.getPosition())
                    == SYSTEM_HEADER_START_CODE) {
                packetBuffer.skipBytes(4);
                int systemHeaderLength = packetBuffer.readUnsignedShort();
                if (packetBuffer.bytesLeft() < systemHeaderLength) {
                    packetBuffer.setPosition(startOfPacket);
                    return;
                }
                packetBuffer.skipBytes(systemHeaderLength);
            }
            while (true) {
                if (packetBuffer.bytesLeft() < 4) {
                    break;
                }
                int startCode = readBigEndianInt(packetBuffer.getData(), packetBuffer.getPosition());
                // If the start code is PACK_START_CODE, MPEG_PROGRAM_END_CODE or not a PES start code
                // then break -- we don't skip.
                if (startCode == PACK_START_CODE || startCode == MPEG_PROGRAM_END_CODE) {
                    break;
                }
                // packetStartCode + packetLength.
                if ((startCode >>> 8) != START_CODE_PREFIX) {
                    break;
                }
                packetBuffer.skipBytes(4);
                if (packetBuffer.bytesLeft() < 2) {
                    packetBuffer.setPosition(startOfPacket);
                    return;
                }
                int packetLength = packetBuffer.readUnsignedShort();
                // The jump is clamped to the limit, so a declared length that runs past the data
                // cannot move beyond it.
                packetBuffer.setPosition(Math.min(packetBuffer.getLimit(), packetBuffer.getPosition() + packetLength));
            }
        }
    }

    // Константы.
    private static final int SYSTEM_HEADER_START_CODE = 0x000001BB;
    private static final int MPEG_PROGRAM_END_CODE = 0x000001B9;
    private static final int PACK_START_CODE = 0x000001BA;
    private static final int START_CODE_PREFIX = 0x000001;
}
