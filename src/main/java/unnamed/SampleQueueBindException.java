package unnamed;

import java.io.IOException;

/**
 * Thrown if a sample queue failed to be bound to a TrackGroup.
 */
public final class SampleQueueBindException extends IOException {
    public SampleQueueBindException(String mimeType) {
        // Capacity is the mime type's length plus room for the fixed text; a null mime type prints
        // as "null".
        super(new StringBuilder(String.valueOf(mimeType).length() + 60)
                .append("Unable to bind a sample queue to TrackGroup with mime type ")
                .append(mimeType)
                .append(".")
                .toString());
    }
}
