/*
 * Declares start, retry and finish callbacks; nothing here fixes their order.
 */
package unnamed;

public interface Callback7 {
    void onStart();
    void onRetry();
    void onFinish();
}
