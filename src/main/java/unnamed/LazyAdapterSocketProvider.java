/*
 * TLS platform that hands socket work to an adapter built lazily by a factory. isSocketSupported
 * asks the factory directly, while configureTls and getSelectedProtocol first fetch the shared
 * adapter, created under the lock from the first matching socket and reused for every later
 * socket. Until a matching socket arrives, those two do nothing or return null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import javax.net.ssl.SSLSocket;

public final class LazyAdapterSocketProvider implements TlsPlatform {
    private TlsPlatform delegate;
    private final SocketAdapterFactory factory;

    public interface SocketAdapterFactory {
        TlsPlatform createAdapter(SSLSocket sslSocket);

        boolean matchesSocket(SSLSocket sslSocket);
    }

    @Override
    public boolean isAvailable() {
        // Always true; whether a given socket can be handled is decided per socket by the factory.
        return true;
    }

    public LazyAdapterSocketProvider(SocketAdapterFactory socketAdapterFactory) {
        Intrinsics.checkNotNullParameter(socketAdapterFactory, "socketAdapterFactory");
        this.factory = socketAdapterFactory;
    }

    // Creates the adapter once, from the first socket the factory accepts
    private final synchronized TlsPlatform getDelegate(SSLSocket sslSocket) {
        // Once set, the delegate is returned even for a later socket the factory would not match.
        if (this.delegate == null && this.factory.matchesSocket(sslSocket)) {
            this.delegate = this.factory.createAdapter(sslSocket);
        }
        return this.delegate;
    }

    @Override
    public boolean isSocketSupported(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        return this.factory.matchesSocket(sslSocket);
    }

    @Override
    public void configureTls(SSLSocket sslSocket, String str, List<? extends Protocol> list) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        Intrinsics.checkNotNullParameter(list, "protocols");
        TlsPlatform adapter = getDelegate(sslSocket);
        // No adapter yet means no matching socket has been seen, so configuration is skipped
        // silently.
        if (adapter != null) {
            adapter.configureTls(sslSocket, str, list);
        }
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        TlsPlatform adapter = getDelegate(sslSocket);
        if (adapter != null) {
            return adapter.getSelectedProtocol(sslSocket);
        }
        return null;
    }
}
