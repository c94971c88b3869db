/*
 * Runnable that passes the value held by a DeliveryResult to a ResultCallback when run, on
 * whatever thread runs it.
 */
package unnamed;

final class ResultDeliveryTask implements Runnable {
    private final ResultCallback callback;
    private final DeliveryResult result;

    ResultDeliveryTask(ResultCallback callback, DeliveryResult result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        this.callback.onResult(this.result.value);
    }
}
