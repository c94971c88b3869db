/*
 * Receives the success or failure outcome, each given a Callback7 value.
 */
package unnamed;

public interface CallbackListener {

    void onSuccess(Callback7 paymentSystem);

    void onFailure(Callback7 paymentSystem);
}
