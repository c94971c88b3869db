/*
 * Immutable pair of a name and an integer count; the name is stored as given, including null.
 */
package unnamed;

public class NamedCount {

    private final String name;
    private final int count;

    public NamedCount(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public int getCount() {
        return this.count;
    }

    public String getName() {
        return name;
    }
}
