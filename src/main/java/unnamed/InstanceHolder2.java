/*
 * Hands out a shared DiskCountHelperProvider, initially a StubSource built with null, read through
 * a volatile field.
 */
package unnamed;

public final class InstanceHolder2 {
    private static final DiskCountHelperProvider DEFAULT_IMPL = new StubSource(null);
    private static volatile DiskCountHelperProvider instance = DEFAULT_IMPL;

    public static DiskCountHelperProvider getInstance() {
        return instance;
    }
}
