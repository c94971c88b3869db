/*
 * Static writeBytes hook taking a session, response bytes and callback.
 */
package unnamed;

public final class DataWriterHelper {

    public static void writeBytes(
            DataSession session,
            byte[] response,
            DataCallback callback
    ) {
    }

}
