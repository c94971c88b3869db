/*
 * Reads an HEVC decoder configuration record into the values a decoder needs: the NAL length size,
 * picture size, pixel aspect ratio, a codecs string and the parameter-set NAL units. parse makes
 * two passes over the NAL arrays. The first pass only sums the unit lengths so that one buffer can
 * be sized. The second pass rewinds and copies each unit behind a start code, and it parses the
 * SPS from type-33 arrays for the dimensions and profile fields.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class HevcConfig {
    public final List<byte[]> nalUnits;
    public final int nalLengthSize;
    public final int width;
    public final int height;
    public final float pixelWidthHeightRatio;
    public final String codecs;

    private HevcConfig(
        List<byte[]> initializationData,
        int nalLengthSize,
        int width,
        int height,
        float pixelWidthHeightRatio,
        String codecs) {
        this.nalUnits = initializationData;
            this.nalLengthSize = nalLengthSize;
            this.width = width;
            this.height = height;
            this.pixelWidthHeightRatio = pixelWidthHeightRatio;
            this.codecs = codecs;
    }

    public static HevcConfig parse(ParsableByteArray data) throws RequestException {
        try {
            // Skips the leading 21 bytes so that the next read is the byte carrying the length
            // size.
            data.skipBytes(21);
            // The low two bits hold the length size minus one; 0x03 gives 3, returned below as a
            // 4-byte length.
            int lengthSizeMinusOne = data.readUnsignedByte() & 0x03;
            int numberOfArrays = data.readUnsignedByte();
            // Calculate the combined size of all NAL units.
            int csdBufferSize = 0;
            // Start of the arrays, remembered so that the second pass can rewind here after
            // sizing.
            int csdStartPosition = data.getPosition();
            // Example: one array holding units of 10 and 20 bytes gives csdBufferSize = (4 + 10) +
            // (4 + 20) = 38.
            for (int i = 0; i < numberOfArrays; i++) {
                // The array's type byte is not needed while sizing.
                data.skipBytes(1);
                int numberOfNalUnits = data.readUnsignedShort();
                for (int j = 0; j < numberOfNalUnits; j++) {
                    int nalUnitLength = data.readUnsignedShort();
                    csdBufferSize += 4 + nalUnitLength; // Start code and NAL unit.
                    data.skipBytes(nalUnitLength);
                }
            }
            data.setPosition(csdStartPosition);
            byte[] buffer = new byte[csdBufferSize];
            // If no type-33 unit is found, width and height stay -1, the ratio stays 1 and codecs
            // stays null; if several are found, the last one parsed wins.
            int width = -1;
            int height = -1;
            float pixelWidthHeightRatio = 1f;
            int bufferPosition = 0;
            String codecs = null;
            for (int i = 0; i < numberOfArrays; i++) {
                // The low seven bits give the NAL unit type, and the top bit is dropped.
                int nalUnitType = data.readUnsignedByte() & 0x7F;
                int numberOfNalUnits = data.readUnsignedShort();
                for (int j = 0; j < numberOfNalUnits; j++) {
                    int nalUnitLength = data.readUnsignedShort();
                    System.arraycopy(NalUtil.START_CODE, 0, buffer, bufferPosition, NalUtil.START_CODE.length);
                    bufferPosition += NalUtil.START_CODE.length;
                    // Copies straight from the backing array at the current read position; the
                    // position only advances at skipBytes below, after the SPS parse.
                    System.arraycopy(data.getData(), data.getPosition(), buffer, bufferPosition, nalUnitLength);
                    // Only the first NAL unit of type 33 in an array is parsed.
                    if (nalUnitType == 33 && j == 0) {
                        // The SPS is parsed from the copy in buffer, so its bounds are
                        // bufferPosition up to bufferPosition + nalUnitLength.
                        NalUtil.SpsData spsData = NalUtil.parseSpsNalUnit(buffer, bufferPosition, bufferPosition + nalUnitLength);
                        width = spsData.width;
                        height = spsData.height;
                        pixelWidthHeightRatio = spsData.pixelAspectRatio;
                        codecs = CodecBuilder.build(spsData.profileSpace, spsData.profileIdc, spsData.compatibility, spsData.constraints, spsData.levelIdc, spsData.tierFlag);
                    }
                    bufferPosition += nalUnitLength;
                    data.skipBytes(nalUnitLength);
                }
            }
            // With no NAL units the list is empty instead of holding a zero-length buffer.
            List<byte[]> initializationData = csdBufferSize == 0 ? Collections.emptyList() : Collections.singletonList(buffer);
            return new HevcConfig(
                    initializationData,
                    lengthSizeMinusOne + 1,
                    width,
                    height,
                    pixelWidthHeightRatio,
                    codecs);
        } catch (ArrayIndexOutOfBoundsException e) {
            // An ArrayIndexOutOfBoundsException raised anywhere in parsing is rewrapped as
            // RequestException.ioError, and the cause is kept.
            throw RequestException.ioError("Error parsing HEVC config", e);
        }
    }
}
