package unnamed;

/**
 * This zero-argument function builds a fresh ApiTransport from the captured config on every
 * invoke.
 */
final class ClientInitializer extends Lambda implements ResultInvoker {
    final SuperappEnvironment $config;

    ClientInitializer(SuperappEnvironment superappEnvironment) {
        super(0);
        this.$config = superappEnvironment;
    }

    @Override // unnamed.ResultInvoker
    public final ApiTransport invoke() {
        return new ApiTransport(new TransportConfig(this.$config));
    }
}
