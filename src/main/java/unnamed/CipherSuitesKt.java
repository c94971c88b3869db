/*
 * Picks a socket's cipher suites from a spec. If d() is non-null, the socket's enabled suites go
 * through u26.o with d() and z60.n1.b(); otherwise they are returned unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CipherSuitesKt {
    public static final String[] effectiveCipherSuites(xe0 $this$effectiveCipherSuites, String[] socketEnabledCipherSuites) {
        Intrinsics.checkNotNullParameter($this$effectiveCipherSuites, "$this$effectiveCipherSuites");
        Intrinsics.checkNotNullParameter(socketEnabledCipherSuites, "socketEnabledCipherSuites");
        return ($this$effectiveCipherSuites.d() != null) ? u26.o(socketEnabledCipherSuites, $this$effectiveCipherSuites.d(), z60.n1.b()) : socketEnabledCipherSuites;
    }
}
