/*
 * Payload helpers whose two getters always return null and whose configure call does nothing.
 */
package unnamed;

public final class ResponseUtils {
    public static Image getBody(MetadataChain.Payload payload) {
        return null;
    }

    public static byte[] getBytes(MetadataChain.Payload payload) {
        return null;
    }

    public static void configure(MetadataChain.Payload payload, Metadata.Sink sink) {
    }
}
