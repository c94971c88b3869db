/*
 * Requests Long.MAX_VALUE from a subscription, which Reactive Streams treats as unbounded demand.
 */
package unnamed;

public enum UnboundedRequester implements ThrowingConsumer<Subscription> {
    INSTANCE;

    @Override
    public void accept(Subscription s) {
        s.request(Long.MAX_VALUE);
    }
}
