/*
 * Adapts int arrays for TagArrayAdapter: newArray(n) allocates a zeroed array whose getItemId is
 * n, under the tag IntegerArrayPool.
 */
package unnamed;

public final class IntArrayPool implements TagArrayAdapter<int[]> {
    @Override
    public int getItemId(int[] array) {
        return array.length;
    }

    @Override
    public int[] newArray(int length) {
        return new int[length];
    }

    @Override
    public String getTag() {
        return "IntegerArrayPool";
    }

    @Override
    public int size() {
        return 4;
    }
}
