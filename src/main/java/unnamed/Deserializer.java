/*
 * Declares a single generic method that turns a JsonElement into a value of the given reflective
 * Type.
 */
package unnamed;

import java.lang.reflect.Type;

public interface Deserializer {

    public abstract <T> T deserialize(JsonElement jsonElement, Type type) throws BaseException;
}
