package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/**
 * Runs exactly one of the two callbacks per setup result. A later disconnect is ignored; the next
 * withConnectedClient call sees the client is not ready and connects again.
 */
public final class BillingSetupListener implements BillingClientStateListener {
    final ResultInvoker<Unit> onConnected;
    final ResultInvoker<Unit> onError;

    BillingSetupListener(
            ResultInvoker<Unit> onConnected,
            ResultInvoker<Unit> onError) {
        this.onConnected = onConnected;
        this.onError = onError;
    }

    @Override
    public void onBillingServiceDisconnected() {

    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        ResultInvoker<Unit> invoker;
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            AppServices2.getStatistics().logEvent2(
                    "Subscriptions.BillingSetupResult", 0L, "", "Success");
            invoker = onConnected;

        } else {
            AppServices2.getStatistics().logEvent2(
                    "Subscriptions.BillingSetupResult", 0L, "", "Error. Response code: " +
                    billingResult.getResponseCode());
            invoker = onError;
        }
        invoker.invoke();
    }
}
