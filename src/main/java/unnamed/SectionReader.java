package unnamed;

/**
 * Reassembles sections that may span several packets, checks the CRC where the syntax indicator is
 * set, and passes each complete section to the payload reader.
 */
public final class SectionReader implements Delivery {

    private static final int SECTION_HEADER_LENGTH = 3;
    /**
     * The largest value the 12-bit length field can hold (4095) plus the 3 header bytes.
     */
    private static final int MAX_SECTION_LENGTH = 4098;

    private final StreamReader payloadReader;
    private final ParsableByteArray sectionBuffer;

    private boolean waitingForStart;
    private boolean sectionSyntaxIndicator;
    private int totalSectionLength;
    private int bytesRead;

    public SectionReader(StreamReader payloadReader) {
        this.payloadReader = payloadReader;
        sectionBuffer = new ParsableByteArray(32);
    }

    @Override
    public void release() {
        // Drops any partial section and resynchronizes on the next payload unit start.
        waitingForStart = true;
    }

    @Override
    public void dispatch(StreamInfo streamInfo, NoOpCallback output, Delivery.IdGenerator idGenerator) {
        payloadReader.createTracks(streamInfo, output, idGenerator);
        waitingForStart = true;
    }

    @Override
    public void process(ParsableByteArray data, int flags) {
        // Bit 0 of the flags is the payload unit start indicator.
        boolean payloadUnitStartIndicator = (flags & 1) != 0;
        int sectionHeaderPosition = -1;
        // The pointer field gives the offset of the first section header.
        if (payloadUnitStartIndicator) {
            int pointerField = data.readUnsignedByte();
            // When a section is already in progress, the bytes before this offset complete it, and
            // the position is not used.
            sectionHeaderPosition = data.getPosition() + pointerField;
        }
        if (waitingForStart) {
            if (payloadUnitStartIndicator) {
                waitingForStart = false;
                data.setPosition(sectionHeaderPosition);
                bytesRead = 0;
            } else {
                return;
            }
        }
        while (data.bytesLeft() > 0) {
            if (bytesRead < SECTION_HEADER_LENGTH) {
                // Reading the 3-byte section header.
                if (bytesRead == 0) {
                    int tableId = data.readUnsignedByte();
                    // Peeks at the table id by stepping back, so the header copy below still
                    // begins at this byte.
                    data.setPosition(data.getPosition() - 1);
                    if (tableId == 0xFF) {
                        // We reached the 0xFF filling bytes at the end of the TS packet.
                        // Ignore the rest of the data and wait for a payload unit start indicator.
                        waitingForStart = true;
                        return;
                    }
                }
                // A header can be split across packets, so bytesRead tracks partial progress.
                int headerBytesToRead = Math.min(data.bytesLeft(), SECTION_HEADER_LENGTH - bytesRead);
                data.readBytes(sectionBuffer.getData(), bytesRead, headerBytesToRead);
                bytesRead += headerBytesToRead;
                if (bytesRead == SECTION_HEADER_LENGTH) {
                    sectionBuffer.setPosition(0);
                    sectionBuffer.setLimit(SECTION_HEADER_LENGTH);
                    sectionBuffer.skipBytes(1); // tableId.
                    int secondHeaderByte = sectionBuffer.readUnsignedByte();
                    int thirdHeaderByte = sectionBuffer.readUnsignedByte();
                    sectionSyntaxIndicator = (secondHeaderByte & 0x80) != 0;
                    // Example: second byte 0xB0 and third 0x0D set the syntax indicator and give
                    // 13 + 3 = 16 bytes.
                    totalSectionLength =
                            (((secondHeaderByte & 0x0F) << 8) | thirdHeaderByte) + SECTION_HEADER_LENGTH;
                    // Expand sectionBuffer if necessary.
                    if (sectionBuffer.capacity() < totalSectionLength) {
                        // Grows geometrically, e.g. capacity 32 and length 40 give 64, capped at
                        // 4098, which is never below totalSectionLength.
                        int newCapacity =
                                Math.min(
                                        MAX_SECTION_LENGTH,
                                        Math.max(totalSectionLength, sectionBuffer.capacity() * 2));
                        sectionBuffer.ensureCapacity(newCapacity);
                    }
                }
            } else {
                // Reading the rest of the section.
                int sectionBytesToRead = Math.min(data.bytesLeft(), totalSectionLength - bytesRead);
                data.readBytes(sectionBuffer.getData(), bytesRead, sectionBytesToRead);
                bytesRead += sectionBytesToRead;
                if (bytesRead == totalSectionLength) {
                    if (sectionSyntaxIndicator) {
                        // This section has common syntax and needs to pass the CRC check.
                        if (MathUtils.computeCrc(sectionBuffer.getData(), 0, totalSectionLength, 0xFFFFFFFF)
                                != 0) {
                            // The CRC check failed. Skip this section.
                            waitingForStart = true;
                            return;
                        }
                        sectionBuffer.setLimit(totalSectionLength - 4); // Exclude the CRC_32 field.
                    } else {
                        sectionBuffer.setLimit(totalSectionLength);
                    }
                    sectionBuffer.setPosition(0);
                    payloadReader.consume(sectionBuffer);
                    bytesRead = 0;
                    // Either prepare for another section, or wait for a payload unit start indicator.
                }
            }
        }
    }
}
