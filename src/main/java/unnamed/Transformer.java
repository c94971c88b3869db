package unnamed;

import com.google.gson.stream.JsonReader;

/**
 * Converts one JSON answer into a value of type T.
 */
public interface Transformer<T> {
   T transform(JsonReader response);
}
