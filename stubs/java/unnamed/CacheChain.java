package unnamed;

/** Stand-in of the VK SDK's response-cache chain link, which the tree lacks: the environment keeps no cache, so it runs the chain. */
public class CacheChain<T> extends AbstractLogger<T> {
    private final AbstractLogger<? extends T> chain;

    public CacheChain(ApiClient3 manager, AbstractLogger<? extends T> chain, AuthCall call, Object cacheStore) {
        super(manager);
        this.chain = chain;
    }

    @Override
    public T execute(ChainArgs args) throws Exception {
        return chain.execute(args);
    }
}
