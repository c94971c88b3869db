/*
 * Serializes any object to a byte array through one shared writer, which is built once from a
 * default configuration when the class loads.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class BinarySerializer {
    private static final ObjectWriter serializer;

    public abstract Bundle2 createRegistry();

    public static byte[] serialize(Object obj) {
        ObjectWriter writer = serializer;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            writer.write(obj, stream);
        } catch (IOException e) {
            // ignored; whatever was written so far is returned
        }
        return stream.toByteArray();
    }

    private BinarySerializer() {
    }

    static {
        ErrorCodes errorCodes = new ErrorCodes();
        SerializerConfig.DEFAULT.configure(errorCodes);
        // Built once and reused by every serialize call.
        serializer = errorCodes.build();
    }
}
