/*
 * Converts packed integer audio samples in one of two input encodings into 32-bit float bit
 * patterns. configure accepts only encodings that MathUtil.isEncodingSupported allows. queueInput
 * reads each sample as little-endian bytes packed toward the top of an int. putFloat scales that
 * int to a float and writes its raw bits into the output buffer.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

final class ByteToFloatEncoder extends AudioEncoder {
    private static final int NAN_BITS = Float.floatToIntBits(Float.NaN);

    @Override
    public AudioProcessor.AudioFormat configure(AudioProcessor.AudioFormat inputAudioFormat)
            throws AudioProcessor.UnhandledFormatException {
        int encoding = inputAudioFormat.encoding;
        if (!MathUtil.isEncodingSupported(encoding)) {
            throw new AudioProcessor.UnhandledFormatException(inputAudioFormat);
        }
        // An input already in encoding 4 yields NOT_SET. Any other supported encoding keeps its
        // sample rate and channel count and is switched to encoding 4.
        return encoding != 4
                ? new AudioProcessor.AudioFormat(
                inputAudioFormat.sampleRate, inputAudioFormat.channelCount, 4)
                : AudioProcessor.AudioFormat.NOT_SET;
    }

    @Override
    public void queueInput(ByteBuffer buffer) {
        int position = buffer.position();
        int limit = buffer.limit();
        int remaining = limit - position;

        ByteBuffer byteBuffer;
        switch (inputAudioFormat.encoding) {
            case 536870912:
                // three bytes per input sample
                byteBuffer = createOutputBuffer((remaining / 3) * 4);
                for (int i = position; i < limit; i += 3) {
                    // The three bytes fill bits 8 to 31 with the first byte lowest and leave the
                    // low 8 bits zero, so the sample's sign lands in the int's sign bit; bytes 00
                    // 00 80 give 0x80000000.
                    int value = (buffer.get(i) & 0xFF) << 8
                            | (buffer.get(i + 1) & 0xFF) << 16
                            | (buffer.get(i + 2) & 0xFF) << 24;
                    putFloat(value, byteBuffer);
                }
                break;
            case 805306368:
                // four bytes per input sample
                byteBuffer = createOutputBuffer(remaining);
                for (int i = position; i < limit; i += 4) {
                    int value = (buffer.get(i) & 0xFF)
                            | (buffer.get(i + 1) & 0xFF) << 8
                            | (buffer.get(i + 2) & 0xFF) << 16
                            | (buffer.get(i + 3) & 0xFF) << 24;
                    putFloat(value, byteBuffer);
                }
                break;
            default:
                throw new IllegalStateException();
        }

        ((Buffer) buffer).position(buffer.limit());
        ((Buffer) byteBuffer).flip();
    }

    private static void putFloat(int value, ByteBuffer buffer) {
        // The int is scaled in double precision and then narrowed to float. The float's raw bits
        // are written with putInt, in the output buffer's byte order.
        int floatBits = Float.floatToIntBits((float) (value * 4.656612875245797e-10));
        // floatToIntBits collapses every NaN to the single canonical pattern, so one comparison
        // catches any NaN, which is then written as 0.0 instead.
        if (floatBits == NAN_BITS) {
            floatBits = Float.floatToIntBits(0.0F);
        }
        buffer.putInt(floatBits);
    }
}
