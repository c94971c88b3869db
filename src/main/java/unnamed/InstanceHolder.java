/*
 * Holds one eagerly created instance, and the private constructor prevents any other.
 */
package unnamed;

public final class InstanceHolder {

    public static final InstanceHolder INSTANCE;

    static {
        InstanceHolder instance = new InstanceHolder();
        INSTANCE = instance;
    }

    private InstanceHolder() {
    }
}
