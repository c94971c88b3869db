/*
 * Delegate whose static helper ignores thisRef, hands the property to ka2.try__2, and returns
 * get().
 */
package unnamed;

public interface PropertyDelegate<T> {

    T getValue(Object thisRef, qn2<?> property);

    T get();

    public final static class Delegates {
        public static <T> T getValue(PropertyDelegate<T> delegate, Object thisRef, qn2<?> property) {
            ka2.try__2(property, "property");
            return delegate.get();
        }
    }
}
