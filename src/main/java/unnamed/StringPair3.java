/*
 * Immutable pair of strings whose text form is "first, second".
 */
package unnamed;

public final class StringPair3 {

    public final String first;
    public final String second;

    public StringPair3(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public String toString() {
        String first = this.first;
        String second = this.second;
        // The builder is sized to the exact output, and a null part prints as "null", so (null,
        // "b") gives "null, b".
        return new StringBuilder(String.valueOf(first).length() + 2 + String.valueOf(second).length()).append(first).append(", ").append(second).toString();
    }
}
