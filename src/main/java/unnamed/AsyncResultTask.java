/*
 * Property-reference base whose invoke returns get(), with its callable created as a mutable
 * property through ReflectionCompat.
 */
package unnamed;

public abstract class AsyncResultTask extends BaseCachedValue implements ValueSource {
    public AsyncResultTask(Object capture, Class ownerClass, String name, String signature, int flags) {
        super(capture, ownerClass, name, signature, flags);
    }

    @Override
    protected VarargsCallback createCallable() {
        return ReflectionCompat.getMutableProperty(this);
    }

    @Override
    public Object invoke() {
        return get();
    }
}
