/*
 * Callback taking two objects that may throw an IOException.
 */
package unnamed;

import java.io.IOException;

public interface ThrowingBiConsumer<T> {
  void accept(Object t, Object t2) throws IOException;
}
