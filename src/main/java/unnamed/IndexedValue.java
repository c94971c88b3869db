package unnamed;

/**
 * Par de um índice inteiro e um valor flutuante.
 */
public final class IndexedValue {

    /** O índice. */
    public final int index;

    /** O valor. */
    public final float value;

    /**
     * Construtor para um {@link IndexedValue}.
     * @param index O índice.
     * @param value O valor.
     */
    public IndexedValue(int index, float value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || IndexedValue.class != o.getClass()) return false;

        IndexedValue that = (IndexedValue) o;
        // Float.compare treats NaN as equal to NaN and 0.0 as distinct from -0.0. This matches
        // floatToIntBits in hashCode.
        return index == that.index && Float.compare(that.value, value) == 0;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + index;
        result = 31 * result + Float.floatToIntBits(value);
        return result;
    }
}
