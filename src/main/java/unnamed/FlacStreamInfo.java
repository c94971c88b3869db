/*
 * Holds the fields of a FLAC STREAMINFO block and derives player settings from them. The public
 * constructor parses the block bit by bit. The with methods return new copies that differ only in
 * seek table or metadata, so instances never change after construction. The remaining methods turn
 * the fields into a duration, a sample index for a time, a buffer size and a media format.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class FlacStreamInfo {
    public final int bitDepthCode;
    public final int bitsPerSample;
    public final int channels;
    public final int maxBlockSize;
    public final int maxFrameSize;
    public final int minBlockSize;
    public final int minFrameSize;
    private final MetadataChain metadataFilter;
    public final int sampleRate;
    public final int sampleRateCode;
    public final SeekTable seekTable;
    public final long totalSamples;

    public FlacStreamInfo(byte[] data, int align) {
        BitReader bitReader = new BitReader(data);
        // align is the byte offset in data where the block begins; it is converted to bits before
        // any field is read.
        bitReader.skipBits(align * 8);
        this.minBlockSize = bitReader.readBits(16);
        this.maxBlockSize = bitReader.readBits(16);
        this.minFrameSize = bitReader.readBits(24);
        this.maxFrameSize = bitReader.readBits(24);
        this.sampleRate = bitReader.readBits(20);
        this.sampleRateCode = sampleRateToCode(this.sampleRate);
        // Channel count and bits per sample are stored minus one, so a stored 1 means 2 channels
        // and a stored 15 means 16 bits.
        this.channels = bitReader.readBits(3) + 1;
        this.bitsPerSample = bitReader.readBits(5) + 1;
        this.bitDepthCode = bitDepthToCode(this.bitsPerSample);
        // A total of 0 means the sample count is unknown, which getDurationUs checks for.
        this.totalSamples = bitReader.readLongBits(36);
        this.seekTable = null;
        this.metadataFilter = null;
    }

    private FlacStreamInfo(int minBlockSize, int maxBlockSize, int minFrameSize, int maxFrameSize, int sampleRate, int channels, int bitsPerSample, long totalSamples, SeekTable seekTable, MetadataChain metadataFilter) {
        this.minBlockSize = minBlockSize;
        this.maxBlockSize = maxBlockSize;
        this.minFrameSize = minFrameSize;
        this.maxFrameSize = maxFrameSize;
        this.sampleRate = sampleRate;
        this.sampleRateCode = sampleRateToCode(sampleRate);
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
        this.bitDepthCode = bitDepthToCode(bitsPerSample);
        this.totalSamples = totalSamples;
        this.seekTable = seekTable;
        this.metadataFilter = metadataFilter;
    }

    public static class SeekTable {
        public final long[] positions;
        public final long[] timeUs;

        public SeekTable(long[] timeUs, long[] positions) {
            this.timeUs = timeUs;
            this.positions = positions;
        }
    }

    public long getDurationUs() {
        // Duration is samples times one million divided by the rate: 441000 samples at 44100 Hz
        // give 10,000,000 µs. An unknown total returns the fixed sentinel instead.
        return this.totalSamples == 0 ? -9223372036854775807L : (this.totalSamples * 1000000) / this.sampleRate;
    }

    public FlacStreamInfo withFilters(List<VorbisComment> filters) {
        // New filters are merged onto any existing metadata rather than replacing it, as in
        // withComments.
        MetadataChain withBaseMetadata = mergeWithBaseMetadata(new MetadataChain(filters));
        return new FlacStreamInfo(this.minBlockSize, this.maxBlockSize, this.minFrameSize, this.maxFrameSize, this.sampleRate, this.channels, this.bitsPerSample, this.totalSamples, this.seekTable, withBaseMetadata);
    }

    public FlacStreamInfo withSeekTable(SeekTable seekTable) {
        return new FlacStreamInfo(this.minBlockSize, this.maxBlockSize, this.minFrameSize, this.maxFrameSize, this.sampleRate, this.channels, this.bitsPerSample, this.totalSamples, seekTable, this.metadataFilter);
    }

    public FlacStreamInfo withComments(List<String> comments) {
        MetadataChain withBaseMetadata = mergeWithBaseMetadata(MetadataFactory.createComments(comments));
        return new FlacStreamInfo(this.minBlockSize, this.maxBlockSize, this.minFrameSize, this.maxFrameSize, this.sampleRate, this.channels, this.bitsPerSample, this.totalSamples, this.seekTable, withBaseMetadata);
    }

    public long getFrameIndexForTimeUs(long timeUs) {
        // The result counts samples: 2,000,000 µs at 44100 Hz gives 88200, which is then clamped
        // to the range from 0 to the last sample.
        return MathUtil.clamp((this.sampleRate * timeUs) / 1000000, 0L, this.totalSamples - 1);
    }

    public Image createMediaFormat(byte[] flacHeaders, MetadataChain metadata) {
        // Writes 0x80 into byte 4 of the caller's array in place. In the FLAC layout that byte is
        // the first metadata block header after the four-byte marker, and this value marks it as
        // the last block, of type 0.
        flacHeaders[4] = -128;
        // A maximum frame size of 0 means unknown and becomes -1 for the input size.
        return new Image.MediaFormatBuilder().setSampleMimeType("audio/flac").setMaxInputSize(this.maxFrameSize > 0 ? this.maxFrameSize : -1).setChannelCount(this.channels).setSampleRate(this.sampleRate).setInitializationData(Collections.singletonList(flacHeaders)).setMetadata(mergeWithBaseMetadata(metadata)).build();
    }

    public long getMaxInputSize() {
        long maxExpectedDecodedFrameSize;
        long headerOverhead;
        if (this.maxFrameSize > 0) {
            // With a known maximum frame size, the estimate is the average frame size plus 1:
            // sizes 1000 and 3000 give 2001.
            maxExpectedDecodedFrameSize = (this.minFrameSize + this.maxFrameSize) / 2;
            headerOverhead = 1;
        } else {
            // Otherwise the estimate is raw PCM size plus 64, using the fixed block size, or 4096
            // when the sizes differ or are 0. For example, 4096 samples, 2 channels and 16 bits
            // give 16384 + 64 = 16448.
            int maxSizeBlockSize = (this.minBlockSize == this.maxBlockSize && this.minBlockSize > 0) ? this.minBlockSize : 4096;
            maxExpectedDecodedFrameSize = ((maxSizeBlockSize * this.channels) * this.bitsPerSample) / 8;
            headerOverhead = 64;
        }
        return maxExpectedDecodedFrameSize + headerOverhead;
    }

    public MetadataChain mergeWithBaseMetadata(MetadataChain metadata) {
        // Without base metadata, the argument is returned unchanged.
        return this.metadataFilter != null ? this.metadataFilter.mergeWith(metadata) : metadata;
    }

    /**
     * Maps the rates listed here to their FLAC frame-header codes; any other rate gives -1.
     */
    private static int sampleRateToCode(int rate) {
        switch (rate) {
            case 8000:
                return 4;
            case 16000:
                return 5;
            case 22050:
                return 6;
            case 24000:
                return 7;
            case 32000:
                return 8;
            case 44100:
                return 9;
            case 48000:
                return 10;
            case 88200:
                return 1;
            case 96000:
                return 11;
            case 176400:
                return 2;
            case 192000:
                return 3;
            default:
                return -1;
        }
    }

    /**
     * Maps the listed bit depths to FLAC frame-header codes; any other depth gives -1.
     */
    private static int bitDepthToCode(int bitDepth) {
        switch (bitDepth) {
            case 8:
                return 1;
            case 12:
                return 2;
            case 16:
                return 4;
            case 20:
                return 5;
            case 24:
                return 6;
            default:
                return -1;
        }
    }
}
