/*
 * Steps through an int array one element at a time, advancing an index that starts at zero.
 */
package unnamed;

import java.util.NoSuchElementException;

final class ArrayIterator extends u92 {
    private final int[] array;
    private int index;

    public ArrayIterator( int[] array) {
        ka2.try__2(array, "array");
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.array.length;
    }

    /**
     * Advances the index first, then reads; past the end the index is stepped back and
     * NoSuchElementException is thrown, so hasNext keeps answering false.
     */
    @Override
    public int s() {
        try {
            int current = this.index;
            this.index = current + 1;
            return this.array[current];
        } catch (ArrayIndexOutOfBoundsException e) {
            --this.index;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
