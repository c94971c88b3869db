package unnamed;

/**
 * Holds one holder built from SentinelFactory when this object is created.
 */
public final class LazyHolder implements ComponentHolder {
    private final ValueHolder2 sentinelLazy;

    public LazyHolder() {
        this.sentinelLazy = ProviderFacade.createFromSource(SentinelFactory.INSTANCE);
    }
}
