/*
 * Abstract subclass of ValueHolder that only passes its value through.
 */
package unnamed;

public abstract class ValueWrapper<T> extends ValueHolder<T> {
    public ValueWrapper(T t) {
        super(t);
    }
}
