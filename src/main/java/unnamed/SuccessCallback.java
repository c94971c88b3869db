/*
 * A Callback subtype with one no-argument success notification.
 */
package unnamed;

public interface SuccessCallback extends Callback {
    void onSuccess();
}
