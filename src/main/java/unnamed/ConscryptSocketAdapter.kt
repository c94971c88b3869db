package unnamed

import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt

/**
 * A socket adapter for Conscrypt sockets that enables session tickets and sets up ALPN.
 */
class ConscryptSocketAdapter : TlsPlatform {
    companion object {
        /** Returns a factory which will create a new [ConscryptSocketAdapter] for each socket. */
        val FACTORY: SocketAdapterFactory = object : SocketAdapterFactory {
            override fun createAdapter(sslSocket: SSLSocket) = ConscryptSocketAdapter()
            // Both checks are needed: the Conscrypt provider must be usable at runtime, and this
            // particular socket must come from Conscrypt.
            override fun matchesSocket(sslSocket: SSLSocket) = conscryptSupport.isSupported() && Conscrypt.isConscrypt(sslSocket)
        }
    }
    override fun isAvailable(): Boolean = conscryptSupport.isSupported()
    override fun isSocketSupported(sslSocket: SSLSocket) = Conscrypt.isConscrypt(sslSocket)
    override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // Sockets from other providers are left untouched.
        if (isSocketSupported(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            val names = converter.toWireNames(protocols).toTypedArray()

            Conscrypt.setApplicationProtocols(sslSocket, names)
        }
    }
    /**
     * Non-Conscrypt sockets report no negotiated protocol.
     */
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? = if (isSocketSupported(sslSocket))
        Conscrypt.getApplicationProtocol(sslSocket) else null
}
