package unnamed;

/** A test that a value must pass; Tokens keeps a value only when every filter of its chain accepts it. */
public interface Filter<T> {

    boolean accept(T value);
}
