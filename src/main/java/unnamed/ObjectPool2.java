/*
 * Fixed-capacity stack of reusable objects: release pushes an instance into the array, and acquire
 * pops the most recently released one, or returns null when the pool is empty.
 */
package unnamed;

public class ObjectPool2<T> implements Pool<T> {
    private final Object[] pool;
    private int size;

    /**
     * Linear identity scan, so each release costs O(size) and distinct but equal objects are both
     * accepted.
     */
    private boolean isInPool(T instance) {
        for (int i = 0; i < size; i++) {
            if (pool[i] == instance) {
                return true;
            }
        }

        return false;
    }

    @Override
    public T acquire() {
        if (size > 0) {
            int lastIndex = --size;
            T lastItem = (T)pool[lastIndex];
            // Clearing the vacated slot drops the pool's reference to the handed-out object.
            pool[lastIndex] = null;

            return lastItem;
        } else {
            return null;
        }
    }

    @Override
    public boolean release(T instance) {
        if (isInPool(instance)) {
            throw new IllegalStateException("Already in the pool!");
        } else if (size < pool.length) {
            pool[size++] = instance;
            return true;
        } else {
            // When full, the instance is not kept and false is returned.
            return false;
        }
    }

    public ObjectPool2(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        } else {
            this.pool = new Object[maxPoolSize];
        }
    }
}
