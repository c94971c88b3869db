/*
 * Records one sample's encryption parameters in public fields and mirrors them into a single
 * reused MediaCodec.CryptoInfo, which getCryptoInfo returns. On SDK 24 and later, set also pushes
 * the encrypted and clear block pattern through PatternHolder. addClearBytes grows the first
 * clear-byte count, and the change reaches the codec info too because both objects share the same
 * array.
 */
package unnamed;

import android.media.MediaCodec;

public final class CryptoParams {
    public int mode;
    public int[] numBytesOfClearData;
    public int[] numBytesOfEncryptedData;
    public byte[] key;
    public byte[] iv;
    public int encryptedBlocks;
    public int numSubSamples;
    public int clearBlocks;
    /**
     * One instance is reused: each set overwrites its fields, so a caller that keeps the returned
     * object sees later calls.
     */
    private final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
    /**
     * Built only on SDK 24 and later, where CryptoInfo.Pattern exists; on older SDKs it is null.
     */
    private final PatternHolder patternHolder = Util.SDK_INT >= 24 ? new PatternHolder(cryptoInfo) : null;

    public void set(int numSubSamples, int[] numBytesOfClearData, int[] numBytesOfEncryptedData, byte[] key, byte[] iv, int mode, int encryptedBlocks, int clearBlocks) {
        this.numSubSamples = numSubSamples;
        this.numBytesOfClearData = numBytesOfClearData;
        this.numBytesOfEncryptedData = numBytesOfEncryptedData;
        this.key = key;
        this.iv = iv;
        this.mode = mode;
        this.encryptedBlocks = encryptedBlocks;
        this.clearBlocks = clearBlocks;
        // The arrays are assigned by reference to both this object and cryptoInfo, so later
        // in-place edits show up in both.
        MediaCodec.CryptoInfo cryptoInfo = this.cryptoInfo;
        cryptoInfo.numSubSamples = numSubSamples;
        cryptoInfo.numBytesOfClearData = numBytesOfClearData;
        cryptoInfo.numBytesOfEncryptedData = numBytesOfEncryptedData;
        cryptoInfo.key = key;
        cryptoInfo.iv = iv;
        cryptoInfo.mode = mode;
        // encryptedBlocks and clearBlocks are stored on every SDK but reach the codec only in this
        // branch.
        if (Util.SDK_INT >= 24) {
            Assertions.checkNotNull(this.patternHolder).setPattern(encryptedBlocks, clearBlocks);
        }
    }

    /**
     * Adds to the first subsample's clear-byte count; zero returns early, so no array is allocated
     * for it.
     */
    public void addClearBytes(int value) {
        if (value == 0) {
            return;
        }

        // With no array yet, a one-element array is created and given to both holders so they keep
        // sharing it; for example, null followed by addClearBytes(16) yields [16].
        if (this.numBytesOfClearData == null) {
            int[] c = new int[1];
            this.numBytesOfClearData = c;
            cryptoInfo.numBytesOfClearData = c;
        }

        int[] ar = this.numBytesOfClearData;
        ar[0] = ar[0] + value;
    }

    public MediaCodec.CryptoInfo getCryptoInfo() {
        return this.cryptoInfo;
    }

    private static final class PatternHolder {
        private final MediaCodec.CryptoInfo cryptoInfo;
        private final MediaCodec.CryptoInfo.Pattern pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);

        private PatternHolder(MediaCodec.CryptoInfo cryptoInfo) {
            this.cryptoInfo = cryptoInfo;
        }

        /**
         * The same Pattern object is updated and then reapplied on every call.
         */
        private void setPattern(int encryptedBlocks, int clearBlocks) {
            this.pattern.set(encryptedBlocks, clearBlocks);
            this.cryptoInfo.setPattern(this.pattern);
        }
    }
}
