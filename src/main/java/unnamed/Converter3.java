/*
 * Turns a value of T into a JsonElement, given its Type and a context.
 */
package unnamed;

import java.lang.reflect.Type;

public interface Converter3<T> {

    JsonElement convert(T src, Type type, SerializationContext context);
}
