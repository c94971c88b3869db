/*
 * An immutable pair of an int index and a value, compared field by field. component1 and
 * component2 return the two fields in order for destructuring.
 */
package unnamed;

public final class IndexedValue2<T> {
    private final int index;
    private final T value;

    public IndexedValue2(int index, T value) {
        this.index = index;
        this.value = value;
    }

    public final int getIndex() {
        return this.index;
    }

    public final T getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndexedValue2)) {
            return false;
        }
        IndexedValue2 indexedValue2 = (IndexedValue2) obj;
        // Indexes are compared with !=, and values with a null-safe equality, so two null values
        // count as equal.
        if (this.index != indexedValue2.index || !Intrinsics.areEqual(this.value, indexedValue2.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: index 2 with value "a" gives 2*31 + 97 = 159. A null value adds 0.
        int result = this.index * 31;
        T value = this.value;
        return result + (value == null ? 0 : value.hashCode());
    }

    public final int component1() {
        return this.index;
    }

    public final T component2() {
        return this.value;
    }

    @Override
    public String toString() {
        return "IndexedValue(index=" + this.index + ", value=" + this.value + ")";
    }
}
