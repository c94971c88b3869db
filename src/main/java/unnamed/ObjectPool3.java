/*
 * Fixed-capacity LIFO pool backed by an array. release pushes onto the end while there is room,
 * and acquire pops the most recently released object, or returns null when the pool is empty.
 */
package unnamed;

class ObjectPool3<T> implements Pool2<T> {
    private final Object[] items;
    private int size;

    /**
     * Takes at most maxAmount objects from the start of src and drops those that no longer fit.
     * Example: capacity 4, size 3, five objects released: only src[0] is kept.
     */
    @Override
    public void releaseAll(T[] src, int maxAmount) {
        var sz = src.length;
        if (maxAmount > sz) {
            maxAmount = sz;
        }

        for (var i = 0; i < maxAmount; i++) {
            var objToReturn = src[i];

            if (size < items.length) {
                items[size] = objToReturn;
                size += 1;
            }
        }
    }


    @Override
    public T acquire() {
        if (size > 0) {
            var arrayIndex = size - 1;
            var objectToGet = items[arrayIndex];

            // The slot is cleared so the pool holds no reference to an object it has handed out.
            items[arrayIndex] = null;
            size -= 1;

            return (T) objectToGet;
        } else {
            return null;
        }
    }

    /**
     * Returns false, keeping nothing, when the pool is full.
     */
    @Override
    public boolean release(T objectPool) {
        if (size < items.length) {
            items[size] = objectPool;
            size += 1;
            return true;
        }

        return false;
    }

    /**
     * maxSize must be at least 1, otherwise it throws IllegalArgumentException.
     */
    ObjectPool3(int maxSize) {
        if (maxSize <= 0) {
            throw (new java.lang.IllegalArgumentException("The max pool size must be > 0"));
        }

        items = new Object[maxSize];
    }
}
