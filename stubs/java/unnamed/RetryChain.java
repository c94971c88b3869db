package unnamed;

/**
 * Stand-in of the VK SDK's gated chain link, which the tree lacks (ChainCallExecutor also names it
 * InterceptingChainCall): waits while the client's gate is armed (a call asks the user, e.g. a captcha), then runs
 * the chain.
 */
public class RetryChain<T> extends AbstractLogger<T> {
    private final AbstractLogger<? extends T> chain;
    private final ApiClient4.CountDownGate gate;

    public RetryChain(ApiClient3 manager, int retries, AbstractLogger<? extends T> chain, ApiClient4.CountDownGate gate) {
        super(manager);
        this.chain = chain;
        this.gate = gate;
    }

    @Override
    public T execute(ChainArgs args) throws Exception {
        gate.await();
        return chain.execute(args);
    }
}
