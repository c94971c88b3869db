/*
 * Declares how TLS is set up on an SSLSocket for a hostname and protocol list, and how the
 * selected protocol is read.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface TlsPlatform {
    String getSelectedProtocol(SSLSocket socket);

    void configureTls(SSLSocket socket, String hostname, List<? extends z34> protocols);

    boolean isAvailable();

    boolean isSocketSupported(SSLSocket socket);
}
