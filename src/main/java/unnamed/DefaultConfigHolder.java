/*
 * A singleton whose createDefaultConfig builds a fresh Config from 1, 7 and 10 on every call.
 */
package unnamed;

final class DefaultConfigHolder {
    public static final DefaultConfigHolder INSTANCE = new DefaultConfigHolder();

    private DefaultConfigHolder() {
    }

    public static final Config createDefaultConfig() {
        return new Config(1, 7, 10);
    }
}
