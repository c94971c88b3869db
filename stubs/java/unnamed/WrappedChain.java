package unnamed;

/** Stand-in of the VK SDK's result-policy chain link, which the tree lacks: with ResultPolicy.DEFAULT, the only policy, it hands on the chain's result. */
public class WrappedChain<T> extends AbstractLogger<T> {
    private final AbstractLogger<? extends T> chain;

    public WrappedChain(ApiClient3 manager, int maxRetries, ResultPolicy policy, AbstractLogger<? extends T> chain) {
        super(manager);
        this.chain = chain;
    }

    @Override
    public T execute(ChainArgs args) throws Exception {
        return chain.execute(args);
    }
}
