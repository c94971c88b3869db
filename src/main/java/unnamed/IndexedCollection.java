package unnamed;

/**
 * Read access by position: a size and the element at an index.
 */
public interface IndexedCollection<T> {

    int size();

    T get(int index);
}
