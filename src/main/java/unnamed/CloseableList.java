package unnamed;

import java.io.Closeable;
import java.util.Iterator;

/**
 * Query2 whose iteration is exposed and which must be closed after use.
 */
public abstract class CloseableList<T> extends Query2<T> implements Closeable {
    @Override
    public abstract Iterator<T> iterator();
}
