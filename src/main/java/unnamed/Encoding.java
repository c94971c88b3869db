/*
 * Immutable wrapper around a name. create goes through the private constructor, which throws
 * NullPointerException on a null name, and equality and hashing depend on name alone.
 */
package unnamed;

import java.util.Objects;

public final class Encoding {
    private final String name;

    private Encoding(String name) {
        this.name = Objects.requireNonNull(name, "name is null");
    }

    public static Encoding create(String name) {
        return new Encoding(name);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Encoding)) {
            return false;
        }
        Encoding other = (Encoding) obj;
        return this.name.equals(other.name);
    }

    @Override
    public int hashCode() {
        // Example: for a name whose hashCode is h, the result is 1000003 ^ h, so h = 0 gives
        // 1000003.
        int result = 1;
        result = (result * 1000003) ^ this.name.hashCode();
        return result;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }
}
