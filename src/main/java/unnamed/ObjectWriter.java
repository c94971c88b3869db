/*
 * Keeps class-keyed encoder and decoder registries plus a fallback encoder. Each writeTo call
 * builds a new CborWriter over the given stream, passing all three, and writes one object.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

public final class ObjectWriter {
    private final Map<Class<?>, ThrowingBiConsumer<?>> encoders;
    private final Map<Class<?>, Deserializer<?>> decoders;
    private final ThrowingBiConsumer<Object> fallbackEncoder;

    ObjectWriter(Map<Class<?>, ThrowingBiConsumer<?>> encoders, Map<Class<?>, Deserializer<?>> decoders, ThrowingBiConsumer<Object> fallbackEncoder) {
        this.encoders = encoders;
        this.decoders = decoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * Writes {@code obj} to {@code outputStream} using the registered encoders.
     */
    public final void writeTo(Object obj, OutputStream outputStream) throws IOException {
        // A fresh writer per call means no writer state carries over between calls; only the
        // registries are shared.
        CborWriter writer = new CborWriter(outputStream, encoders, decoders, fallbackEncoder);
        writer.write(obj);
    }
}
