package unnamed;

/** Stand-in of the VK SDK's base of a chain link that runs its chain again, which the tree lacks: the retry limit. */
public abstract class RetryableChain<T> extends AbstractLogger<T> {
    private final int retryLimit;

    protected RetryableChain(ApiClient3 manager, int retryLimit) {
        super(manager);
        this.retryLimit = retryLimit;
    }

    public final int getRetryLimit() {
        return retryLimit;
    }
}
