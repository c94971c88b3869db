/*
 * The default close forwards to a static helper that does nothing.
 */
package unnamed;

public interface ConnectionHandle {

    default void close() {
        ConnectionHandleDefaults.handle(this);
    }

    final class ConnectionHandleDefaults {
        public static void handle(ConnectionHandle connectionHandle) {
        }
    }
}
