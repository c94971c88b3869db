package unnamed;

import java.io.IOException;

/**
 * Package-private IOException carrying a message.
 */
final class StreamException extends IOException {
    /**
     * Code that catches IOException catches this too.
     */
    StreamException(String str) {
        super(str);
    }
}
