/*
 * Helpers over ExtractorInput reads and skips that turn end of input into a count or a false
 * result instead of an exception, plus a condition check that raises a RequestException.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

import org.checkerframework.dataflow.qual.Pure;

public final class InputReadUtil {
    public static int readUpTo(ExtractorInput input, byte[] buffer, int offset, int length) throws IOException {
        int totalRead;
        int read;
        // Stops early at -1; e.g. length 10 with reads of 4, 3 then -1 returns 7, so callers must
        // compare the result to length.
        for(totalRead = 0; totalRead < length; totalRead += read) {
            if((read = input.read(buffer, offset + totalRead, length - totalRead)) == -1) {
                break;
            }
        }

        return totalRead;
    }

    public static boolean tryReadFully(ExtractorInput input, byte[] buffer, int offset, int length) throws IOException {
        try {
            input.readFully(buffer, offset, length);
            return true;
        } catch (EOFException e) {
            // Only end of input maps to false; other IOExceptions still propagate.
            return false;
        }
    }

    public static boolean trySkipFully(ExtractorInput input, int length) throws IOException {
        try {
            input.skipFully(length);
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    public static boolean tryReadFullyOrEof(ExtractorInput input, byte[] buffer, int offset, int length, boolean allowEmptyRead) throws IOException {
        try {
            return input.readFullyAllowingEnd(buffer, offset, length, allowEmptyRead);
        } catch (EOFException e) {
            // With allowEmptyRead false, end of input is rethrown rather than reported as false.
            if(allowEmptyRead) {
                return false;
            } else {
                throw e;
            }
        }
    }

    @Pure
    public static void checkOrThrow(boolean condition, String message) throws RequestException {
        if (!condition) {
            throw RequestException.ioError(message, null);
        }
    }
}
