/*
 * Immutable name-and-version pair for use as a hash key; two keys are equal only when both the
 * version and the name match.
 */
package unnamed;

public class NameVersionKey {
    public final String name;
    public final int version;

    public NameVersionKey(String name, int version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof NameVersionKey)) return false;
            NameVersionKey other = (NameVersionKey) obj;
            return version == other.version &&
                name.equals(other.name);
               
    }

    @Override
    public int hashCode() {
        // Example: name "a" (hash 97) with version 2 gives 31 * 97 + 2 = 3009. The name must not
        // be null, since both methods call into it.
        return 31 * name.hashCode() + version;
    }
}
