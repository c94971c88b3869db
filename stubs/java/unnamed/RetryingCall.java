package unnamed;

import java.io.IOException;

/**
 * Stand-in of the VK SDK's retrying chain link, which the tree lacks (ChainCallExecutor also names it
 * RetryingChainCall): runs the chain again, up to the given number of times, while the call fails on the network
 * or on the server (IOException).
 */
public class RetryingCall<T> extends AbstractLogger<T> {
    private final int retries;
    private final AbstractLogger<? extends T> chain;

    public RetryingCall(ApiClient3 manager, int retries, AbstractLogger<? extends T> chain) {
        super(manager);
        this.retries = retries;
        this.chain = chain;
    }

    @Override
    public T execute(ChainArgs args) throws Exception {
        for (int attempt = 0; ; attempt++) {
            try {
                return chain.execute(args);
            } catch (IOException e) {
                if (attempt >= retries) {
                    throw e;
                }
                logWarning("retrying after a failed call", e);
            }
        }
    }
}
