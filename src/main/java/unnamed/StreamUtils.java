/*
 * Closes an input stream while absorbing failure: a null stream is ignored, and an IOException
 * from close is logged at WARNING instead of being thrown.
 */
package unnamed;

import kotlin.io.CloseableKt;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.CheckForNull;

public final class StreamUtils {

    static final Logger LOGGER = Logger.getLogger(StreamUtils.class.getName());

    private StreamUtils() {}

    public static void closeQuietly(@CheckForNull InputStream inputStream) {
        if (inputStream == null) {
            return;
        }
        try {
            inputStream.close();
        } catch (IOException e) {
            // The log record names Closeables.close as its source class and method rather than
            // StreamUtils.
            LOGGER.logp(
                Level.WARNING,
                "com.google.common.io.Closeables",
                "close",
                "IOException thrown while closing Closeable.",
                e);
        }
    }
}
