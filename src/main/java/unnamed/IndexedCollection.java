package unnamed;

public interface IndexedCollection<T> {

    int size2();

    T get(int index);
}
