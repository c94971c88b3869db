/*
 * Audio processor that turns several input sample layouts into two bytes per sample with encoding
 * 2. transformFormat chooses the output format, and convertBuffer writes each input buffer into an
 * output buffer taken from the base class, consuming the whole input.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

final class PcmConverter extends AudioProcessingBase {

    @Override
    public AudioProcessing.Format transformFormat(AudioProcessing.Format format) throws AudioProcessing.UnsupportedFormatException {
        int encoding = format.encoding;
        if (encoding == 3 || encoding == 2 || encoding == 268435456 || encoding == 536870912 || encoding == 805306368 || encoding == 4) {
            // Input already in encoding 2 returns NOT_SET; the other five encodings keep their
            // rate and channel count and switch to encoding 2.
            return encoding == 2 ? AudioProcessing.Format.NOT_SET : new AudioProcessing.Format(format.sampleRate, format.channelCount, 2);
        } else {
            throw new AudioProcessing.UnsupportedFormatException(format);
        }
    }

    @Override
    public void convertBuffer(ByteBuffer input) {
        // Reads use absolute indexes, so the input position moves only at the end, when it is set
        // to the limit to mark all input consumed.
        int position = input.position();
        int limit = input.limit();
        // Output bytes per layout: 100 one-byte samples give 200 bytes, 300 bytes of 3-byte
        // samples give 200, 4-byte samples (encodings 4 and 805306368) halve, and swapped 2-byte
        // pairs keep the size.
        int size = limit - position;
        ByteBuffer output;
        switch(this.inputFormat.encoding) {
            case 3:
                size *= 2;
                break;
            case 4:
                size /= 2;
                break;
            case 268435456:
                break;
            case 536870912:
                size /= 3;
                size *= 2;
                break;
            case 805306368:
                size /= 2;
                break;
            default:
                throw new IllegalStateException();
        }

        output = replaceOutputBuffer(size);

        switch(this.inputFormat.encoding) {
            case 3:
                while(position < limit) {
                    int value;
                    // The unsigned byte minus 128 becomes the high byte after a zero low byte, so
                    // 0xFF gives 127 and 0x80 gives 0.
                    value = (input.get(position) & 255) - 128;
                    output.put((byte)0);
                    output.put((byte)value);
                    ++position;
                }
                break;
            case 4:
                while(position < limit) {
                    // The float is clamped to [-1, 1], scaled by 32767 and written low byte first;
                    // 0.5 becomes 16383.
                    short sample = (short)((int)(MathUtil.clamp(input.getFloat(position), -1.0F, 1.0F) * 32767.0F));
                    output.put((byte)(sample & 255));
                    output.put((byte)(sample >> 8 & 255));
                    position += 4;
                }
                break;
            case 536870912:
                while(position < limit) {
                    // Keeps the last two bytes of each three and drops the first.
                    output.put(input.get(position + 1));
                    output.put(input.get(position + 2));
                    position += 3;
                }
                break;
            case 805306368:
                while(position < limit) {
                    // Keeps the last two bytes of each four.
                    output.put(input.get(position + 2));
                    output.put(input.get(position + 3));
                    position += 4;
                }
                break;
            case 268435456:
                while(position < limit) {
                    // Swaps the two bytes of each pair.
                    output.put(input.get(position + 1));
                    output.put(input.get(position));
                    position += 2;
                }
                break;
            default:
                throw new IllegalStateException();
        }

        ((Buffer) input).position(input.limit());
        ((Buffer) output).flip();
    }
}
