/*
 * Maps int keys to values through two parallel arrays, with keys in ascending order in the first
 * size slots so that lookups are binary searches. Slots holding TOMBSTONE count as absent. While
 * needsCompaction is set, the index-based accessors and size run compact first. put appends any
 * key above the largest key and hands every other key to insertAt, which overwrites, reuses a
 * tombstone slot or shifts entries right.
 */
package unnamed;

public class IntKeyMap<E> implements Cloneable {
    /**
     * Compared by identity, so no stored value can be mistaken for it.
     */
    private static final Object TOMBSTONE = new Object();
    private boolean needsCompaction;
    private int[] keys;
    private int size;
    private Object[] values;

    public IntKeyMap() {
        this(10);
    }

    public IntKeyMap(int n) {
        needsCompaction = false;

        if (n == 0) {
            keys = ArrayUtils.EMPTY_INT_ARRAY;
            values = ArrayUtils.EMPTY_OBJECT_ARRAY;
        } else {
            n = ArrayUtils.idealReferenceArraySize(n);
            keys = new int[n];
            values = new Object[n];
        }
    }

    /**
     * Slides live entries left over tombstones in one pass, keeping key order and nulling the
     * vacated value slots. For example, keys [1, 4, 7] with values [a, T, b] become keys [1, 7]
     * with values [a, b] and size 2.
     */
    private void compact() {
        int n = this.size;
        int[] keys = this.keys;
        Object[] values = this.values;
        int i = 0;

        for (int j = 0; j < n; ++j) {
            Object values2 = values[j];

            if (values2 != TOMBSTONE) {
                if (j != i) {
                    keys[i] = keys[j];
                    values[i] = values2;
                    values[j] = null;
                }

                ++i;
            }
        }

        needsCompaction = false;
        this.size = i;
    }

    public E valueAt(int index) {
        if (needsCompaction) {
            compact();
        }

        return (E) values[index];
    }

    public void put(int key, E value) {
        int n = this.size;

        // Only a key above the current largest can be appended: with keys [2, 5], a 7 is appended,
        // but a 3 or a 5 goes to insertAt.
        if (n != 0 && key <= this.keys[n - 1]) {
            insertAt(key, value);
            return;
        }

        if (needsCompaction && n >= keys.length) {
            compact();
        }

        int size = this.size;

        if (size >= keys.length) {
            int idealSize = ArrayUtils.idealReferenceArraySize(size + 1);
            int[] arr = new int[idealSize];
            Object[] arr2 = new Object[idealSize];

            System.arraycopy(keys, 0, arr, 0, keys.length);
            System.arraycopy(values, 0, arr2, 0, values.length);

            keys = arr;
            values = arr2;
        }

        keys[size] = key;
        values[size] = value;
        this.size = size + 1;
    }

    /**
     * binarySearchInts gives the index of an existing key, which is then overwritten, or the
     * complement of the insertion point. For example, keys [2, 5, 9] and key 6 give ~2, so 9
     * shifts right and 6 lands at index 2.
     */
    public void insertAt(int key, E value) {
        final int search = ArrayUtils.binarySearchInts(this.keys, this.size, key);

        if (search >= 0) {
            this.values[search] = value;
        } else {
            int n = ~search;

            if (n < size) {
                // A tombstone at the insertion point is replaced in place without shifting, since
                // the new key fits between its neighbours.
                if (values[n] == TOMBSTONE) {
                    keys[n] = key;
                    values[n] = value;

                    return;
                }
            }

            Object[] arr;
            int[] arr2;

            if (needsCompaction && size >= keys.length) {
                compact();
                // Compaction moves entries, so the insertion point has to be searched again.
                n = ~ArrayUtils.binarySearchInts(keys, this.size, key);
            }

            if (this.size >= keys.length) {
                int idealSize = ArrayUtils.idealReferenceArraySize(this.size + 1);
                arr2 = new int[idealSize];
                arr = new Object[idealSize];

                System.arraycopy(keys, 0, arr2, 0, keys.length);
                System.arraycopy(values, 0, arr, 0, values.length);

                keys = arr2;
                values = arr;
            }

            if (size - n != 0) {
                arr2 = keys;
                System.arraycopy(arr2, n, arr2, n + 1, size - n);
                arr = values;
                System.arraycopy(arr, n, arr, n + 1, size - n);
            }

            keys[n] = key;
            values[n] = value;
            ++size;
        }
    }

    public int keyAt(int index) {
        if (needsCompaction) {
            compact();
        }

        return keys[index];
    }

    /**
     * Nulls the stored values so they can be collected; the key slots stay as they are, since size
     * bounds them.
     */
    public void clear() {
        int n = size;
        final Object[] arr = values;

        for (int i = 0; i < n; ++i) {
            arr[i] = null;
        }

        size = 0;
        needsCompaction = false;
    }

    /**
     * Does not compact. A missing key and a tombstone slot both give the default, so get cannot
     * tell a stored null from an absent key.
     */
    public E getOrDefault(int key, E value) {
        int index = ArrayUtils.binarySearchInts(keys, size, key);

        return (index < 0 || values[index] == TOMBSTONE) ? value : ((E) values[index]);
    }

    public E get(int key) {
        return getOrDefault(key, null);
    }

    public int size() {
        if (needsCompaction) {
            compact();
        }

        return size;
    }

    /**
     * Compares by reference rather than equals, and returns the first matching index or -1.
     */
    public int indexOfValue(E value) {
        if (needsCompaction) {
            compact();
        }

        for (int i = 0; i < size; ++i) {
            if (values[i] == value) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public String toString() {
        if (this.size() <= 0) {
            return "{}";
        }

        // Estimates 28 characters per entry; the size() call above has already compacted, so size
        // counts live entries only.
        final StringBuilder sb = new StringBuilder(size * 28);

        sb.append('{');

        for (int i = 0; i < size; ++i) {
            if (i > 0) {
                sb.append(", ");
            }

            sb.append(keyAt(i));
            sb.append('=');

            final Object valueAt = valueAt(i);

            // A map that contains itself prints a placeholder instead of recursing without end.
            if (valueAt != this) {
                sb.append(valueAt);
            } else {
                sb.append("(this Map)");
            }
        }

        sb.append('}');

        return sb.toString();
    }

    /**
     * Copies both arrays so that structural changes to one map leave the other alone; the stored
     * values themselves are shared.
     */
    @Override
    public IntKeyMap<E> clone() {
        try {
            IntKeyMap<E> clone = (IntKeyMap<E>) super.clone();
            clone.keys = keys.clone();
            clone.values = values.clone();
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
