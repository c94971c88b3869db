/*
 * Derives a buffer size from a mode and integer inputs. calculateBufferSize gets a rate from
 * getBitrate, scales it by a double factor, and rounds up to a multiple of a step. Mode 0 clamps a
 * scaled input between byte rates from the configured limits; modes 1 and 2 scale a rate looked up
 * per key.
 */
package unnamed;

/** Computes buffer sizes from the configured limits. */
public class BitrateCalculator implements AudioEncoder.BitrateProvider {

    protected final int minBitrate, maxBitrate, channels, sampleRate, frameSize;
    public final int quality;

    public static class Builder {
        private int minBitrate = 250000;
        private int maxBitrate = 750000;
        private int channels = 4;
        private int sampleRate = 250000;
        private int frameSize = 50000000;
        private int quality = 2;

        public BitrateCalculator build() {
            return new BitrateCalculator(this);
        }
    }

    protected BitrateCalculator(Builder builder) {
        minBitrate = builder.minBitrate;
        maxBitrate = builder.maxBitrate;
        channels = builder.channels;
        sampleRate = builder.sampleRate;
        frameSize = builder.frameSize;
        quality = builder.quality;
    }

    protected static int computeByteRate(int bitrate, int channels, int sampleRate) {
        long derived = bitrate * (long) channels;
        // Multiplies in long so bitrate times channels times sampleRate cannot overflow before
        // dividing by 1,000,000; defaults 250000 x 4 x 250000 give 250,000.
        return NumericCasts.toInt(derived * sampleRate / 1_000_000L);
    }

    protected int getChannelBitrate(int channels) {
        // Only an argument of 5 scales sampleRate by quality; with defaults, 5 gives 500000 x
        // 80000 / 1,000,000 = 40,000.
        int sampleRate = channels == 5 ? this.sampleRate * quality : this.sampleRate;
        return NumericCasts.toInt(sampleRate * (long) getBitrateForType(channels) / 1_000_000L);
    }

    protected int getQualityBitrate(int quality) {
        return NumericCasts.toInt(frameSize * (long) getBitrateForType(quality) / 1_000_000);
    }

    protected int clampBitrate(int bitrate, int channels, int sampleRate) {
        int minimum = computeByteRate(minBitrate, channels, sampleRate);
        int maximum = computeByteRate(maxBitrate, channels, sampleRate);
        return MathUtil.clamp(bitrate * this.channels, minimum, maximum);
    }

    protected int getBitrate(int bitrate, int quality, int mode, int sampleRate, int channels) {
        switch (mode) {
            case 0:
                return clampBitrate(bitrate, channels, sampleRate);
            case 1:
                return getQualityBitrate(quality);
            case 2:
                return getChannelBitrate(quality);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public int calculateBufferSize(int numChannels, int frameSize, int mode, int channels, int bitrate, double sampleRate) {
        // Arguments pass by position, so numChannels becomes getBitrate's bitrate, frameSize its
        // quality, channels its sampleRate and bitrate its channels.
        int requiredSampleRate = getBitrate(numChannels, frameSize, mode, channels, bitrate);
        // Rounds up to a multiple of channels: if the larger value is 3000 and channels is 7,
        // (3000 + 6) / 7 x 7 = 3003; channels of zero throws ArithmeticException.
        return (Math.max(numChannels, (int) (requiredSampleRate * sampleRate)) + channels - 1) / channels
                * channels;
    }

    protected static int getBitrateForType(int quality) {
        switch (quality) {
            case 5: return 80_000;
            case 6:
            case 18:
                return 768_000;
            case 7: return 192_000;
            case 8: return 2_250_000;
            case 9: return 40_000;
            case 10: return 100_000;
            case 11: return 16_000;
            case 12: return 7_000;
            case 14: return 3_062_500;
            case 15: return 8_000;
            case 16: return 256_000;
            case 17: return 336_000;
            // Keys outside the table, including 13, throw, so modes 1 and 2 accept only these
            // keys.
            default: {
                throw new IllegalArgumentException();
            }
        }
    }
}
