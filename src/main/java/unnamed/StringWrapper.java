/*
 * Holds a fixed string and returns it unchanged from toString.
 */
package unnamed;

public final class StringWrapper {
    private final String value;

    public StringWrapper(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
