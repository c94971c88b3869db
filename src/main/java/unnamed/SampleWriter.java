/*
 * Sink for media samples that takes a format, sample bytes from a data reader or a parsable byte
 * array, and per-sample metadata that may carry encryption details in CryptoInfo.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public interface SampleWriter {

    /**
     * Value object for a sample's encryption settings: a mode, a key, and counts of encrypted and
     * clear blocks.
     */
    public static final class CryptoInfo {
        public final int clearBlocks;
        public final int encryptedBlocks;
        public final byte[] key;
        public final int mode;

        public CryptoInfo(int mode, byte[] key, int encryptedBlocks, int clearBlocks) {
            this.mode = mode;
            this.key = key;
            this.encryptedBlocks = encryptedBlocks;
            this.clearBlocks = clearBlocks;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || CryptoInfo.class != obj.getClass()) {
                return false;
            }
            CryptoInfo cryptoInfo = (CryptoInfo) obj;
            // Keys are compared by content through Arrays.equals, so distinct arrays with the same
            // bytes count as equal.
            if (this.mode == cryptoInfo.mode && this.encryptedBlocks == cryptoInfo.encryptedBlocks && this.clearBlocks == cryptoInfo.clearBlocks && Arrays.equals(this.key, cryptoInfo.key)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Folds the four fields with multiplier 31, hashing the key by content to match
            // equals; e.g. mode 1, key hash 5, 2 encrypted and 3 clear blocks give
            // ((31+5)*31+2)*31+3 = 34661.
            return (((((this.mode * 31) + Arrays.hashCode(this.key)) * 31) + this.encryptedBlocks) * 31) + this.clearBlocks;
        }
    }

    int readSample(DataReader dataReader, int i, boolean z) throws IOException;

    int readSampleAt(DataReader dataReader, int i, boolean z, int i2) throws IOException;

    void appendData(ParsableByteArray parsableByteArray, int i, int i2);

    void appendFrom(ParsableByteArray parsableByteArray, int i);

    void setFormat(Format format);

    void writeSampleMetadata(long j, int i, int i2, int i3, CryptoInfo cryptoInfo);
}
