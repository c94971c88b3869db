package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Queue base class backed by an atomic int counter; offering values is not supported.
 *
 * @param <T> the queue element type
 */
public abstract class CounterQueue<T> extends AtomicInteger implements b54<T> {

    /**
     * Always throws, and being final, no subclass can make offer accept values.
     */
    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
