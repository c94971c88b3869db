/*
 * Wraps an array of TextLayout values so it can act as a value key: two wrappers are equal when
 * their arrays match element by element, and the hash is computed once and then cached.
 */
package unnamed;

import java.util.Arrays;

public final class ArrayWrapper {
    private final TextLayout[] elements;
    private int hashCache;
    public final int size;

    public ArrayWrapper(TextLayout... elements) {
        // The caller's array is kept by reference, so changing its contents after hashCode has run
        // leaves the cached hash stale.
        this.elements = elements;
        this.size = elements.length;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other != null) {
                Class klass = other.getClass();
                if (ArrayWrapper.class == klass) {
                    ArrayWrapper wrapper = (ArrayWrapper) other;
                    return Arrays.equals(this.elements, wrapper.elements);
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Zero means "not yet computed", so a sum that really is 0 gets recomputed on every call.
        if (this.hashCache == 0)
            this.hashCache = 527 + Arrays.hashCode(this.elements);
        return this.hashCache;
    }
}
