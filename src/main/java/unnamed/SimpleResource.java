/*
 * Wraps one non-null object as a Resource. get returns it, its class is the object's runtime
 * class, its size is always 1, and recycle does nothing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public class SimpleResource<T> implements Resource<T> {
    protected final T data;

    public SimpleResource(T data) {
        Intrinsics.checkNotNull(data);
        this.data = data;
    }

    @Override
    public Class<T> getResourceClass() {
        return (Class<T>) this.data.getClass();
    }

    @Override
    public final T get() {
        return this.data;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
    }
}
