/*
 * Lets its wrapped sequence be iterated once; the reference is cleared atomically on first use.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleUseSequence<T> implements lz4<T> {

    private final AtomicReference<lz4<T>> sequenceRef;

    @SuppressWarnings("unchecked")
    public SingleUseSequence( lz4<? extends T> sequence) {
        ka2.try__2(sequence, "sequence");
        sequenceRef = new AtomicReference<>((lz4<T>) sequence);
    }

    @Override
    public Iterator<T> iterator() {
        // getAndSet lets just one caller, even across threads, obtain the iterator; every later
        // call throws IllegalStateException.
        lz4<T> andSet = sequenceRef.getAndSet(null);
        if (andSet != null) {
            return andSet.iterator();
        }
        throw new IllegalStateException("This sequence can be consumed only once.");
    }
}
