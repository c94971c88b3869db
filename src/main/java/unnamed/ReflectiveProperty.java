/*
 * Property backed by a cached reflected value. Its caller comes from ReflectionCompat, its getter
 * is read from the reflected object, and invoking it with one argument reads the property through
 * get.
 */
package unnamed;

public abstract class ReflectiveProperty extends BaseCachedValue
        implements Property {
    public ReflectiveProperty(final Object receiver,
                              final Class owner,
                              final String name,
                              final String signature,
                              final int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    protected VarargsCallback getCaller() {
        return ReflectionCompat.getProperty(this);
    }

    @Override
    public Property.Getter getGetter() {
        // The reflected value must be a Property, or this cast throws ClassCastException.
        return ((Property) getReflected()).getGetter();
    }

    @Override
    public Object invoke(final Object p0) {
        return get(p0);
    }
}
