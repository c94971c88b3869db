package unnamed;

/** Makes the empty rows a cursor is read into (CursorObjectMapper); EntityStorage is one. */
public interface RowFactory<T> {
    Class<T> getRowType();

    T createEmpty();
}
