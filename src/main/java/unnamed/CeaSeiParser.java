/*
 * Extracts caption data from SEI message bytes and copies it to every given SampleWriter.
 * parseSeiMessages walks the messages and reads each variable-length type and size through
 * readVarLength. It keeps only type 4 messages whose header codes match fixed values and hands
 * each accepted one to parseCaptionPayload, which appends the caption bytes to each writer. After
 * each message the buffer position is moved to the message end, whether the message was used or
 * not.
 */
package unnamed;

import kotlin.Metadata;

public final class CeaSeiParser {
    /**
     * Each 255 byte adds 255 and continues, and the first byte below 255 ends the value, so 255,
     * 255, 10 gives 520. It returns -1 if the buffer runs out first.
     */
    private static int readVarLength(ParsableByteArray sei) {
        int result = 0;
        while (true) {
            if (sei.bytesLeft() == 0) {
                return -1;
            }
            int next = sei.readUnsignedByte();
            result += next;
            if (next != 255) {
                return result;
            }
        }
    }

    public static void parseCaptionPayload(long timeUs, ParsableByteArray sei, SampleWriter[] clcp) {
        int countryCode = sei.readUnsignedByte();
        // Bit 64 of the first byte must be set, or nothing is written.
        boolean accept = ((countryCode & 64) != 0 ? 1 : 0) != 0;
        if (!accept) {
            return;
        }
        sei.skipBytes(1);
        // The low five bits count 3-byte units; a first byte of 0x45 passes the bit-64 test and
        // gives 5 units, so 15 bytes are copied.
        int data = (countryCode & 31) * 3;
        int position = sei.getPosition();
        // Each writer rereads from the saved position, so every writer gets an identical copy of
        // the same bytes.
        for (SampleWriter channel : clcp) {
            sei.setPosition(position);
            channel.appendFrom(sei, data);
            // When timeUs equals this value, data is appended without sample metadata being
            // written.
            if (timeUs != -9223372036854775807L) {
                channel.writeSampleMetadata(timeUs, 1, data, 0, null);
            }
        }
    }

    public static void parseSeiMessages(long timeUs, ParsableByteArray seiBuffer, SampleWriter[] clcp) {
        boolean accept;
        int type;
        int size;
        int nextPayload;
        while (true) {
            while (true) {
                // Stops when at most one byte remains, since a message needs at least a type byte
                // and a size byte.
                if (seiBuffer.bytesLeft() <= 1) {
                    return;
                }
                type = readVarLength(seiBuffer);
                size = readVarLength(seiBuffer);
                nextPayload = seiBuffer.getPosition() + size;
                // A missing or overlong size marks the unit as malformed; parsing then jumps to
                // the buffer limit and ends.
                if (size != -1 && size <= seiBuffer.bytesLeft()) {
                    if (type == 4 && size >= 8) {
                        int countryCode = seiBuffer.readUnsignedByte();
                        int providerCode = seiBuffer.readUnsignedShort();
                        int i = providerCode == 49 ? seiBuffer.readInt() : 0;
                        int userDataTypeCode = seiBuffer.readUnsignedByte();
                        if (providerCode == 47) {
                            seiBuffer.skipBytes(1);
                        }
                        accept = countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataTypeCode == 3;
                        if (providerCode == 49) {
                            accept &= i == 1195456820;
                        }
                        if (accept) {
                            break;
                        }
                    }
                } else {
                    AppLogger.warn("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
                    nextPayload = seiBuffer.limit();
                }
                // Moving to nextPayload skips any unread bytes of a rejected or non-caption
                // message.
                seiBuffer.setPosition(nextPayload);
            }
            parseCaptionPayload(timeUs, seiBuffer, clcp);
            // After copying, moving to nextPayload skips any trailing bytes of the accepted
            // message.
            seiBuffer.setPosition(nextPayload);
        }
    }
}
