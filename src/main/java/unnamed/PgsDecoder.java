/*
 * Decodes PGS bitmap subtitle data into cues. decode may first inflate zlib-compressed input, then
 * walks the buffer one segment at a time. Palette, object and composition segments build up one
 * shared PgsState, and an end-of-display-set segment turns that state into a Cue and clears it.
 * The cues are returned as a read-only list inside a PgsSubtitle. State is reset at the start of
 * each decode call, so a display set never spans two calls.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.Inflater;

public final class PgsDecoder extends SimpleSubtitleDecoder {

    private final ParsableByteArray buffer;
    private final ParsableByteArray inflatedBuffer;
    private final PgsState pgsState;

    /**
     * Created on the first zlib input and reused by later calls.
     */
    private Inflater inflater;

    public PgsDecoder() {
        super("PgsDecoder");
        buffer = new ParsableByteArray();
        inflatedBuffer = new ParsableByteArray();
        pgsState = new PgsState();
    }

    @Override
    protected Subtitle decode(byte[] data, int size, boolean reset) throws SubtitleDecoderException {
        // Parse the input.
        buffer.reset(data, size);
        // Check for a zlib header. If one is found, replace the main buffer with the inflated data.
        inflateIfZlib(buffer);
        // Discards any half-built display set left from an earlier call.
        pgsState.reset();

        List listOfCues = new ArrayList();
        Cue cue;

        // Three bytes is the smallest segment header (a type byte plus a 16-bit size), so fewer
        // trailing bytes are ignored.
        while (this.buffer.bytesLeft() >= 3) {
            cue = parseSegment(this.buffer, this.pgsState);
            if (cue != null) {
                listOfCues.add(cue);
            }
        }

        return new PgsSubtitle(Collections.unmodifiableList(listOfCues));
    }

    private void inflateIfZlib(ParsableByteArray buffer) {
        // A first byte of 0x78 is taken as a zlib header. The byte is only peeked, so the read
        // position does not move.
        if (buffer.bytesLeft() <= 0 || buffer.peekUnsignedByte() != 0x78) {
            // This is not zlib data header.
            return;
        }
        if (inflater == null) {
            inflater = new Inflater();
        }
        // If inflation fails, the original bytes are parsed as they are.
        if (Util.inflate(buffer, inflatedBuffer, inflater)) {
            buffer.reset(inflatedBuffer.getData(), inflatedBuffer.limit());
        }
    }

    private static Cue parseSegment(ParsableByteArray buffer, PgsState pgsState) {
        int limit = buffer.limit();
        int segmentType = buffer.readUnsignedByte();
        int segmentSize = buffer.readUnsignedShort();

        // This is the position after the 3-byte header plus the declared size. For example, a
        // header read at bytes 0..2 with size 10 gives 13.
        int nextSegmentStartPosition = buffer.getPosition() + segmentSize;
        Cue cue = null;
        // A truncated segment ends parsing: moving to the limit leaves zero bytes, so the loop in
        // decode stops.
        if (nextSegmentStartPosition > limit) {
            buffer.setPosition(limit);
            return null;
        }
        switch (segmentType) {
            case 20: // Palette.
                pgsState.parsePalette(buffer, segmentSize);
                break;
            case 21: // Bitmap object.
                pgsState.parseObject(buffer, segmentSize);
                break;
            case 22: // Presentation composition.
                pgsState.parsePresentationComposition(buffer, segmentSize);
                break;
            case 128: // End of the display set.
                cue = pgsState.buildCue();
                pgsState.reset();
                break;
            default:
                break;
        }
        // A parser may read fewer bytes than its segment holds. Jumping here keeps the next header
        // aligned, and segments of unknown type are skipped whole.
        buffer.setPosition(nextSegmentStartPosition);
        return cue;
    }

    /**
     * Holds one display set: the latest palette, the reassembled object pixel data with its size,
     * and the video size and object offset from the composition segment.
     */
    private static final class PgsState {

        private final ParsableByteArray data;
        /**
         * Holds 256 ARGB colours indexed by the palette id byte. An entry that no palette segment
         * set stays 0, which is fully transparent.
         */
        private final int[] palette;
        private boolean hasPalette;

        private int videoWidth;
        private int videoHeight;
        private int horizontalOffset;
        private int verticalOffset;
        private int bitmapWidth;
        private int bitmapHeight;

        public PgsState() {
            data = new ParsableByteArray();
            palette = new int[256];
        }

        public void reset() {
            videoWidth = 0;
            videoHeight = 0;
            horizontalOffset = 0;
            verticalOffset = 0;
            bitmapWidth = 0;
            bitmapHeight = 0;
            data.reset(0);
            hasPalette = false;
        }

        /**
         * Parses an ODS segment, used to define the shape and pixels of a single object, and appends the parsed data to {@link #data}.
         */
        private void parseObject(ParsableByteArray buffer, int segmentLength) {
            if (segmentLength < 4) {
                // Insufficient data.
                return;
            }
            // Skips three bytes. The top bit of the next byte then marks the first fragment of an
            // object sequence.
            buffer.skipBytes(3);
            boolean firstInSequence = (buffer.readUnsignedByte() & 0x80) != 0;
            int dataLength = segmentLength - 4;
            if (firstInSequence) {
                // The first fragment carries 7 extra header bytes: a 24-bit total length and two
                // 16-bit dimensions.
                if (dataLength < 7) {
                    // Insufficient data.
                    return;
                }
                int totalLength = buffer.readUnsignedInt24();
                if (totalLength < 4) {
                    // Insufficient data.
                    return;
                }
                bitmapWidth = buffer.readUnsignedShort();
                bitmapHeight = buffer.readUnsignedShort();
                // The total length counts the 4 bytes of width and height already read, so only
                // the rest is pixel data. For example, a total of 1004 reserves 1000 bytes.
                data.reset(totalLength - 4);
                dataLength -= 7;
            }
            int position = data.getPosition();
            int limit = data.limit();
            // Each fragment appends at data's current position. Bytes beyond the reserved size are
            // dropped, and when no first fragment has arrived since reset, the limit is 0 and
            // nothing is copied.
            if (position < limit && dataLength > 0) {
                int bytesToRead = Math.min(dataLength, limit - position);
                buffer.readBytes(data.getData(), position, bytesToRead);
                data.setPosition(position + bytesToRead);
            }
        }

        /**
         * Parses a PDS segment, used to define the palette table.
         */
        private void parsePalette(ParsableByteArray buffer, int segmentLength) {
            // The segment holds two header bytes plus 5 bytes per entry. For example, 3 entries
            // give a length of 17, and 17 % 5 == 2.
            if (segmentLength % 5 != 2) {
                // Length must be a multiple of 5 entries plus 2 bytes of header.
                return;
            }
            buffer.skipBytes(2);
            // Each palette segment replaces the whole table, so ids it omits become transparent.
            Arrays.fill(palette, 0);
            // Integer division drops the 2 header bytes: 17 / 5 = 3.
            int entryCount = segmentLength / 5;
            for (int i2 = 0; i2 < entryCount; i2++) {
                int index = buffer.readUnsignedByte();
                int y = buffer.readUnsignedByte();
                int v = buffer.readUnsignedByte();
                int u = buffer.readUnsignedByte();
                int alpha = buffer.readUnsignedByte();
                // Each entry is read as Y, Cr, Cb and converted to RGB, with each channel clamped
                // to 0..255 and alpha placed in the top byte. For example, Y=128 with Cr=Cb=128
                // gives grey 0x808080.
                double y2 = (double) y;
                double v2 = (double) (v - 128);
                double u2 = (double) (u - 128);
                palette[index] =
                        (alpha << 24)
                                | (Util.constrainValue((int) (y2 + 1.402 * v2), 0, 255) << 16)
                                | (Util.constrainValue((int) (y2 - 0.34414 * u2 - v2 * 0.71414), 0, 255) << 8)
                                | Util.constrainValue((int) (y2 + u2 * 1.772), 0, 255);
            }
            hasPalette = true;
        }

        /**
         * Parses a PCS segment, used to define the placement and clipping information of an object.
         */
        private void parsePresentationComposition(ParsableByteArray buffer, int segmentLength) {
            // The 19 bytes cover the width and height, 11 skipped bytes, and the two offsets read
            // here.
            if (segmentLength < 19) {
                // Insufficient data.
                return;
            }
            videoWidth = buffer.readUnsignedShort();
            videoHeight = buffer.readUnsignedShort();
            buffer.skipBytes(11);
            horizontalOffset = buffer.readUnsignedShort();
            verticalOffset = buffer.readUnsignedShort();
        }

        public Cue buildCue() {
            // A cue is built only from a complete display set: both sizes known, all object data
            // received (position has reached limit), and a palette present. Otherwise the result
            // is null.
            if (videoWidth == 0 || videoHeight == 0 || bitmapWidth == 0 || bitmapHeight == 0 || data.limit() == 0
                    || data.getPosition() != data.limit() || !hasPalette) {
                return null;
            }
            data.setPosition(0);

            int[] argbBitmapPixels = new int[bitmapWidth * bitmapHeight];
            int argbBitmapPixelIndex = 0;
            while (argbBitmapPixelIndex < argbBitmapPixels.length) {
                // The pixels are run-length coded. A nonzero byte is one pixel of that palette
                // colour, and a zero byte is followed by a flag byte; a zero flag writes nothing.
                // Bit 0x40 of the flag chooses a 6-bit or 14-bit run length, and bit 0x80 chooses
                // between a following colour byte and transparent. For example, 0x00 0xC1 0x2C
                // 0x05 fills 300 pixels with palette[5].
                int colorIndex = data.readUnsignedByte();
                if (colorIndex != 0) {
                    argbBitmapPixels[argbBitmapPixelIndex++] = palette[colorIndex];
                } else {
                    int switchBits = data.readUnsignedByte();
                    if (switchBits != 0) {
                        int runLength =
                                (switchBits & 0x40) == 0
                                        ? (switchBits & 0x3F)
                                        : (((switchBits & 0x3F) << 8) | data.readUnsignedByte());
                        int color = (switchBits & 0x80) == 0 ? 0 : palette[data.readUnsignedByte()];
                        Arrays.fill(
                                argbBitmapPixels, argbBitmapPixelIndex, argbBitmapPixelIndex + runLength, color);
                        argbBitmapPixelIndex += runLength;
                    }
                }
            }

            Bitmap argbBitmap =
                    Bitmap.createBitmap(argbBitmapPixels, bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);

            // The Cue properties need to be specified as fractions relative to the width and height of
            // the video.
            return new Cue.Builder()
                    .setBitmap(argbBitmap)
                    .setPosition((float) horizontalOffset / videoWidth)
                    .setPositionAnchor(0)
                    .setLine((float) verticalOffset / videoHeight, 0)
                    .setLineAnchor(0)
                    .setSize((float) bitmapWidth / videoWidth)
                    .setBitmapHeight((float) bitmapHeight / videoHeight)
                    .build();
        }
    }
}
