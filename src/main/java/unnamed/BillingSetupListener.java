/*
 * Sends the result of a billing client connection attempt to one of two callbacks. An OK response
 * code runs onConnected and any other code runs onError, and each outcome is first logged to
 * analytics under the same event name, with the response code on failure.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

public final class BillingSetupListener implements BillingClientStateListener {
    final Function0<Unit> onConnected;
    final Function0<Unit> onError;

    BillingSetupListener(
            Function0<Unit> onConnected,
            Function0<Unit> onError) {
        this.onConnected = onConnected;
        this.onError = onError;
    }

    /**
     * Disconnection is ignored here. Later flows go through withConnectedClient, which starts a
     * new connection whenever the client reports it is not ready.
     */
    @Override
    public void onBillingServiceDisconnected() {

    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Function0<Unit> invoker;
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            App2.getAnalytics().logEvent2(
                    "Subscriptions.BillingSetupResult", 0L, "", "Success");
            invoker = onConnected;

        } else {
            App2.getAnalytics().logEvent2(
                    "Subscriptions.BillingSetupResult", 0L, "", "Error. Response code: " +
                    billingResult.getResponseCode());
            invoker = onError;
        }
        invoker.invoke();
    }
}
