package unnamed;

public final class CipherSuitesKt {
    public static final String[] effectiveCipherSuites(xe0 $this$effectiveCipherSuites, String[] socketEnabledCipherSuites) {
        ka2.try__2($this$effectiveCipherSuites, "$this$effectiveCipherSuites");
        ka2.try__2(socketEnabledCipherSuites, "socketEnabledCipherSuites");
        // When d() is null, the socket's enabled suites are returned unchanged. Otherwise u26.o
        // combines both lists using z60.n1.b().
        return ($this$effectiveCipherSuites.d() != null) ? u26.o(socketEnabledCipherSuites, $this$effectiveCipherSuites.d(), z60.n1.b()) : socketEnabledCipherSuites;
    }
}
