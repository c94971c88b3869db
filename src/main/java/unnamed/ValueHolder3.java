package unnamed;

/**
 * A possibly empty value, with a task that yields the next holder.
 */
public interface ValueHolder3<T> {
    boolean isEmpty();

    T value();

    Task2<ValueHolder3<T>> next();
}
