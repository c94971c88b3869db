/*
 * Hands out one shared Component through getInstance, from a volatile field that starts as a
 * DefaultComponent built with null.
 */
package unnamed;

public final class DefaultHolder {
    private static final Component DEFAULT = new DefaultComponent(null);
    private static volatile Component instance = DEFAULT;

    public static Component getInstance() {
        return instance;
    }
}
