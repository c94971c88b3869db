/*
 * Abstract base whose Companion factory picks the concrete implementation. Companion.s takes an
 * X509TrustManager and asks the platform instance returned by Platform2.Companion.get() to build
 * the cleaner, so callers never choose a subclass themselves. The single Companion is created once
 * as a static field.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public abstract class CertificateChainCleaner {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public final CertificateChainCleaner s(X509TrustManager trustManager) {
            Intrinsics.checkNotNullParameter(trustManager, "trustManager");
            return Platform2.Companion.get().buildCertificateChainCleaner(trustManager);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public abstract List<Certificate> s(List<? extends Certificate> chain, String hostname) throws SSLPeerUnverifiedException;
}
