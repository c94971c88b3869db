/*
 * Adapts Bouncy Castle JSSE sockets to TlsPlatform, so ALPN protocols can be set before the
 * handshake and read after it. The companion factory accepts a socket only when BcPlatform is
 * available and the socket is a BCSSLSocket, and it creates a new adapter for each match.
 */
package unnamed

import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket

/**
 * Socket adapter for Bouncy Castle JSSE sockets.
 */
class BcSslSocketAdapter : TlsPlatform {
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        val socket = sslSocket as BCSSLSocket
        val alpnResult = socket.applicationProtocol
        return when {
            // Both null and an empty string mean no protocol was negotiated, so callers only ever
            // see null for that case.
            alpnResult == null || alpnResult == "" -> null
            else -> alpnResult
        }
    }

    override fun configureTls(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<AlpnProtocol>
    ) {
        // Sockets from other providers are left unchanged instead of failing on the cast below.
        if (!isSocketSupported(sslSocket)) {
            return
        }
        val socket = sslSocket as BCSSLSocket
        // The parameters are read, given the new protocol list, and assigned back, so that every
        // other existing parameter value is kept.
        val bcSslParameters = socket.parameters
        bcSslParameters.applicationProtocols = Platform2.protocolNames(protocols).toTypedArray()
        socket.parameters = bcSslParameters
    }

    override val isAvailable: Boolean
        get() = BcPlatform.isAvailable

    override fun isSocketSupported(sslSocket: SSLSocket) = sslSocket is BCSSLSocket

    companion object {
        val factory = object : LazyAdapterSocketProvider.SocketAdapterFactory {
            override fun matchesSocket(sslSocket: SSLSocket): Boolean {
                return BcPlatform.isAvailable && sslSocket is BCSSLSocket
            }

            override fun createAdapter(sslSocket: SSLSocket): TlsPlatform = BcSslSocketAdapter()
        }
    }
}
