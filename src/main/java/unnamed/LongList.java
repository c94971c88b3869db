/*
 * Growable list of primitive longs that appends into a backing array, doubling it when full, and
 * checks bounds on reads.
 */
package unnamed;

import java.util.Arrays;

public final class LongList {

    private int size;
    private long[] values;

    public LongList() {
        this(32);
    }

    public LongList(int size) {
        values = new long[size];
    }

    public int getSize() {
        return size;
    }

    public long[] toArray() {
        return Arrays.copyOf(values, size);
    }

    public long get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(("Invalid index " + index) + ", size is " + size);
        }
        return values[index];
    }

    public void add(long value) {
        if (size == values.length) {
            // Math.max lets growth start from capacity 0: a list created with size 0 grows to 1,
            // then 2, 4, 8.
            values = Arrays.copyOf(values, Math.max(size * 2, 1));
        }
        values[size++] = value;
    }
}
