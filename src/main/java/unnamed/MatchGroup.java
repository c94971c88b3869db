/*
 * Immutable pair of a matched string and its IntegerRange; equality, hashing and the text form all
 * use both fields.
 */
package unnamed;

/**
 * A matched substring together with its range.
 */
public final class MatchGroup {

    private final String value;
    private final IntegerRange range;

    /**
     * Both arguments are checked for null here, so hashCode can call methods on them without
     * guards.
     */
    public MatchGroup(String value, IntegerRange range) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(range, "range");

        this.value = value;
        this.range = range;

    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MatchGroup)) {
            return false;
        }
        MatchGroup that = (MatchGroup) other;
        if (!Intrinsics.areEqual(this.value, that.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.range, that.range)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as value hash * 31 + range hash, so objects with the same value
        // and range hash alike, as equals requires.
        return this.value.hashCode() * 31 + this.range.hashCode();
    }
    
    @Override
    public String toString() {
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ")";
    }
}
