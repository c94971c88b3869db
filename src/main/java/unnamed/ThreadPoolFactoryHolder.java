/*
 * Holds the shared ThreadPoolFactory. It is set to a DefaultThreadPoolFactory when the class loads
 * and is read through getImpl.
 */
package unnamed;

public final class ThreadPoolFactoryHolder {

    private static final ThreadPoolFactory defaultImpl;
    private static volatile ThreadPoolFactory impl;

    static {
        defaultImpl = new DefaultThreadPoolFactory();
        impl = defaultImpl;
    }

    public static ThreadPoolFactory getImpl() {
        return impl;
    }
}
