/*
 * Each iterator() call asks the provider for a fresh iterator and wraps it in an IndexingIterator
 * of IndexedValue2 elements, so the sequence can be walked again.
 */
package unnamed;

import java.util.Iterator;

public final class LazyIterable<T> implements Iterable<IndexedValue2<? extends T>>, KotlinMappedMarker {
    private final ResultInvoker<Iterator<T>> iteratorProvider;

    public LazyIterable(ResultInvoker<? extends Iterator<? extends T>> iteratorProvider) {
        super();
        Intrinsics.checkNotNullParameter(iteratorProvider, "iteratorFactory");
        this.iteratorProvider = (ResultInvoker<Iterator<T>>) (ResultInvoker) iteratorProvider;
    }

    @Override
    public Iterator<IndexedValue2<? extends T>> iterator() {
        return (Iterator) new IndexingIterator<>(this.iteratorProvider.invoke());
    }
}
