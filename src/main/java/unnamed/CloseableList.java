package unnamed;

import java.io.Closeable;
import java.util.Iterator;

/**
 * Query whose iteration is exposed and which must be closed after use.
 */
public abstract class CloseableList<T> extends Query<T> implements Closeable {
    @Override
    public abstract Iterator<T> iterator();
}
