/*
 * Value object over MIME type, source and target formats, encoder delay and padding, with equality
 * and hashing over all five fields.
 */
package unnamed;

public final class MediaKey {

    public final int encoderDelay;
    public final int encoderPadding;
    public final String mimeType;
    public final Format sourceFormat;
    public final Format targetFormat;

    public MediaKey(String mimeType, Format sourceFormat, Format targetFormat, int encoderDelay, int encoderPadding) {
        // At most one of delay and padding may be nonzero; the MIME type must be non-empty and
        // both formats non-null.
        Preconditions.checkArgument(encoderDelay == 0 || encoderPadding == 0);
        this.mimeType = Preconditions.checkNotEmpty(mimeType);
        this.sourceFormat = Preconditions.checkNotNull(sourceFormat);
        this.targetFormat = Preconditions.checkNotNull(targetFormat);
        this.encoderDelay = encoderDelay;
        this.encoderPadding = encoderPadding;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;

        if (object != null && MediaKey.class == object.getClass()) {
            MediaKey mediaKey = (MediaKey) object;
            return encoderDelay == mediaKey.encoderDelay && encoderPadding == mediaKey.encoderPadding && mimeType.equals(mediaKey.mimeType) && sourceFormat.equals(mediaKey.sourceFormat) && targetFormat.equals(mediaKey.targetFormat);
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Starts from 17 (527 = 17 × 31) and folds in each field with multiplier 31, in the same
        // order equals compares them.
        int result = 31 * (527 + encoderDelay) + encoderPadding;
        result = 31 * result + mimeType.hashCode();
        result = 31 * result + sourceFormat.hashCode();
        return (31 * result) + targetFormat.hashCode();
    }
}
