/*
 * Lazy mapping view over another sequence: nothing is transformed until iteration, and each next()
 * applies the transformer to one element of the underlying sequence.
 */
package unnamed;

import java.util.Iterator;

public final class TransformingSequence<T, R> implements Sequence<R> {
    private final Sequence<T> sequence;
    private final Function12<T, R> transformer;

    public TransformingSequence(Sequence<? extends T> sequence, Function12<? super T, ? extends R> transformer) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        Intrinsics.checkNotNullParameter(transformer, "transformer");
        // The unchecked casts narrow the wildcard types; the fields only consume T values and only
        // produce R values.
        this.sequence = (Sequence<T>) sequence;
        this.transformer = (Function12<T, R>) transformer;
    }

    @Override
    public Iterator<R> iterator() {
        // Applies the transformer lazily to each element of the underlying sequence
        final class TransformingIterator implements Iterator<R>, KMappedMarker {
            /**
             * Each iterator() call starts a fresh pass over the underlying sequence, and results
             * are not cached, so iterating twice runs the transformer again.
             */
            private final Iterator<T> iterator = sequence.iterator();

            TransformingIterator() {}

            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public R next() {
                return transformer.invoke(iterator.next());
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new TransformingIterator();
    }
}
