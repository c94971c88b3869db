package unnamed

import androidx.collection.LongSparseArray

/**
 * Map from long keys to values, as Query's groupBy/associateBy build it; insert puts or replaces
 * the value of a key.
 */
class LongSparseMap<E> @JvmOverloads constructor(initialCapacity: Int = 10) : LongSparseArray<E>(initialCapacity) {
    fun insert(key: Long, value: E) = put(key, value)
}
