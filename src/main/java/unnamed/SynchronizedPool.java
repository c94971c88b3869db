/*
 * An object pool whose acquire and release run the ObjectPool2 versions while holding a private
 * lock. Concurrent calls on one instance are therefore serialized; maxPoolSize is passed straight
 * to ObjectPool2.
 */
package unnamed;

public class SynchronizedPool<T> extends ObjectPool2<T> {
    /**
     * A private lock rather than this, so outside code synchronizing on the pool cannot block
     * acquire or release.
     */
    private final Object lock;

    @Override
    public T acquire() {
        T t;
        synchronized (this.lock) {
            t = super.acquire();
        }
        return t;
    }

    @Override
    public boolean release(T instance) {
        boolean zRelease;
        synchronized (this.lock) {
            zRelease = super.release(instance);
        }
        return zRelease;
    }

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
        this.lock = new Object();
    }
}
