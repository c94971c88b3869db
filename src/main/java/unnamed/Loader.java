/*
 * Loader yields a T or throws IOException; LoaderFactory creates them.
 */
package unnamed;

import java.io.IOException;

public interface Loader<T> {
    void reset();

    T load() throws IOException;

    interface LoaderFactory<T> {
        Loader<T> create(T object);

        Class<T> getType();
    }
}
