package unnamed;

public interface ConnectionHandle {

    void close();

    final class ConnectionHandleDefaults {
        /**
         * Does nothing: close is never called, and any handle is accepted, even null.
         */
        public static void handle(ConnectionHandle connectionHandle) {
        }
    }
}
