package unnamed;

/** Stand-in of the VK SDK's sign-in chain link, which the tree lacks: the SDK's sign-in is not rebuilt, so it runs the chain with the session as it is. */
public class AuthChain<T> extends AbstractLogger<T> {
    private final AbstractLogger<? extends T> chain;

    public AuthChain(ApiClient3 manager, String path, RequestClient client, AbstractLogger<? extends T> chain) {
        super(manager);
        this.chain = chain;
    }

    @Override
    public T execute(ChainArgs args) throws Exception {
        return chain.execute(args);
    }
}
