/*
 * A read-only property delegate: implementations supply get, and PropertyDelegates.getValue checks
 * that property is non-null and returns get(), ignoring thisRef.
 */
package unnamed;

public interface PropertyDelegate2<T> {
    public static final class PropertyDelegates {
        public static <T> T getValue(PropertyDelegate2<T> delegate, Object thisRef, PropertyRef<?> property) {
            Intrinsics.checkNotNullParameter(property, "property");
            return delegate.get();
        }
    }

    T get();

    T getValue(Object thisRef, PropertyRef<?> property);
}
