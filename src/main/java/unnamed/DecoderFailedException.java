/*
 * Exception for a failed decoder that records the decoder info and, on SDK 21 or later, the
 * codec's diagnostic string.
 */
package unnamed;

import android.media.MediaCodec;

public class DecoderFailedException extends DataException {
    public final DecoderInfo decoderInfo;
    public final String diagnosticInfo;

    public DecoderFailedException(Throwable th, DecoderInfo decoderInfo2) {
        // The message shows the decoder name, or the text null when no info is given.
        super("Decoder failed: " + (decoderInfo2 == null ? null : decoderInfo2.name), th);
        this.decoderInfo = decoderInfo2;
        this.diagnosticInfo = MathUtils.sdkInt >= 21 ? extractDiagnosticInfo(th) : null;
    }

    private static String extractDiagnosticInfo(Throwable th) {
        if (th instanceof MediaCodec.CodecException) {
            return ((MediaCodec.CodecException) th).getDiagnosticInfo();
        }
        return null;
    }
}
