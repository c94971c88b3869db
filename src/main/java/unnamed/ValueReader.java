/*
 * Reads one value of type V from a JsonStreamReader, scaled by a pixel size ratio, and may throw
 * IOException.
 */
package unnamed;

import java.io.IOException;

interface ValueReader<V> {
    V read(JsonStreamReader reader, float pixelSizeRatio) throws IOException;
}
