/*
 * Links the app's subscription features to the store billing client and the app's backend. A
 * reference count on one shared BillingClient lets several flows use it: each flow calls
 * acquireClient, runs its store work through withConnectedClient (which connects first when
 * needed), and calls releaseClient when the store answers, and the release that reaches zero
 * closes and discards the client. Available SKU names come from the backend and their prices from
 * the store, and results reach listeners through the presenter's loaded and updated signals. Store
 * purchases, whether new, restored or found at start-up, are registered with the backend,
 * acknowledged when the backend has just created them, and followed by a profile sync.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.my.tracker.MyTracker;
import com.uma.musicvl.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.moosic.api.model.GsonAvailableSkuList;
import ru.pelraro.moosic.api.model.GsonResponse;
import ru.pelraro.moosic.service.BodyIsNullException;

import okhttp3.ResponseBody;
import retrofit2.Response;

public final class SubscriptionManager extends SubscriptionPresenter implements PurchasesUpdatedListener {

    /**
     * Created lazily by acquireClient and set back to null when the last reference is released. It
     * is null outside those points, so any code that dereferences it needs a held reference.
     */
    private BillingClient billingClient;

    /**
     * Number of acquireClient calls not yet matched by releaseClient. The client is torn down only
     * when a release brings this to exactly zero.
     */
    private AtomicInteger clientRefCount = new AtomicInteger();

    /**
     * Store details for the SKUs from the last successful query. purchaseSku can only launch a
     * purchase for a SKU found here, so a details request must have succeeded first.
     */
    private List<SkuDetails> skuDetails = CollectionsKt.emptyList();

    /**
     * Store subscription names the backend reports as available. Empty until loadAvailableSkus
     * succeeds; requestSkuDetails reloads it when it is still empty.
     */
    private List<String> _availableSkus = CollectionsKt.emptyList();

    /**
     * Runs from the details button of the single-purchase restore alert when the backend answers
     * with a code other than 200, 201 or 400; it shows the common error toast.
     */
    private static final class ShowRestoreFailureAction extends Lambda
                implements Function0 {
        public static final ShowRestoreFailureAction INSTANCE = new ShowRestoreFailureAction();

        ShowRestoreFailureAction() {
            super(/* arity= */ 0);
        }

        @Override
        public Unit invoke() {
            performAction();
            return Unit.INSTANCE;
        }

        public final void performAction() {
            ShowCommonErrorAction.INSTANCE.performAction();
        }
    }

    /**
     * Attached to the alert shown when the store query for purchases to restore returns a non-OK
     * code; it shows the common error toast.
     */
    private static final class ShowRestoreResponseErrorAction extends Lambda
                implements Function0 {
        public static final ShowRestoreResponseErrorAction INSTANCE =
                new ShowRestoreResponseErrorAction();

        ShowRestoreResponseErrorAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            performAction();
            return Unit.INSTANCE;
        }

        public final void performAction() {
            ShowCommonErrorAction.INSTANCE.performAction();
        }
    }

    /**
     * Attached to the alert shown when the backend's 400 error code reports a wrong order id; it
     * only shows the common error toast.
     */
    private static final class ShowOrderMismatchAction extends Lambda
                implements Function0 {
        public static final ShowOrderMismatchAction INSTANCE = new ShowOrderMismatchAction();

        ShowOrderMismatchAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            performAction();
            return Unit.INSTANCE;
        }

        public final void performAction() {
            ShowCommonErrorAction.INSTANCE.performAction();
        }
    }

    /**
     * Attached to the alert whose button is labelled change_account, shown when the backend
     * reports a wrong user; running it logs the current user out of the app.
     */
    private static final class ShowWrongUserAction extends Lambda
                implements Function0 {
        public static final ShowWrongUserAction INSTANCE = new ShowWrongUserAction();

        ShowWrongUserAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            performAction();
            return Unit.INSTANCE;
        }

        public final void performAction() {
            App2.getApp().logout();
        }
    }


    /**
     * Attached to the alert shown when several purchases were restored from the store but the
     * backend accepted none of them.
     */
    private static final class ShowNoRestorablePurchasesAction extends Lambda
                implements Function0 {
        public static final ShowNoRestorablePurchasesAction INSTANCE =
                new ShowNoRestorablePurchasesAction();

        ShowNoRestorablePurchasesAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            performAction();
            return Unit.INSTANCE;
        }

        public final void performAction() {
            ShowCommonErrorAction.INSTANCE.performAction();
        }
    }



    /**
     * Attached to the alert for a 400 response whose error code matches neither of the two known
     * values.
     */
    private static final class ShowRestoreErrorAction extends Lambda
                implements Function0 {
        public static final ShowRestoreErrorAction INSTANCE = new ShowRestoreErrorAction();

        ShowRestoreErrorAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            performAction();
            return Unit.INSTANCE;
        }

        public final void performAction() {
            ShowCommonErrorAction.INSTANCE.performAction();
        }
    }

    /**
     * Runs restorePurchases once the billing client is connected; initAndLoadSkus passes it as the
     * success callback after taking a client reference.
     */
    private static final class RestorePurchasesAction extends Lambda
                implements Function0 {
        final SubscriptionManager manager;

        RestorePurchasesAction(SubscriptionManager manager) {
            super(0);
            this.manager = manager;
        }

        @Override
        public Unit invoke() {
            performAction();
            return Unit.INSTANCE;
        }

        public final void performAction() {
            manager.restorePurchases();
        }
    }

    /**
     * The shared toast action: the other error actions call its performAction, so they all show
     * the same common error message.
     */
    private static final class ShowCommonErrorAction extends Lambda
                implements Function0 {
        public static final ShowCommonErrorAction INSTANCE = new ShowCommonErrorAction();

        ShowCommonErrorAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            performAction();
            return Unit.INSTANCE;
        }

        /**
         * Show toast "Common error"
         */
        public final void performAction() {
            new ToastMessage(R.string.error_common, new Object[0]).show();
        }
    }

    /**
     * Registers purchases delivered by onPurchasesUpdated with the backend, then reports which
     * SKUs are newly active and syncs the profile. It makes blocking network calls and is posted
     * to a high-priority executor, never run inline.
     */
    private final class RegisterPurchasesTask extends Lambda
                implements Function0 {
        final List<Purchase> purchases;
        final SubscriptionManager manager;
        final MusicDatabase appData;

        RegisterPurchasesTask(List<? extends Purchase> list,
                SubscriptionManager manager, MusicDatabase appData) {
            super(0);
            // Unchecked cast from a wildcard list; the task only reads the list, never adds to it.
            this.purchases = (List<Purchase>) list;
            this.manager = manager;
            this.appData = appData;
        }

        @Override
        public Unit invoke() {
            performAction();
            return Unit.INSTANCE;
        }

        /**
         * Each purchase is tried up to five times. Only a 201 adds it to validPurchases, so a 200
         * (already known to the backend) ends that purchase's retries without counting it as newly
         * registered.
         */
        public final void performAction() {
            // A list of SKUs successfully registered in the backend
            List<Purchase> validPurchases = new ArrayList<>();

            // The return statements inside this lambda end only the current purchase, not the loop
            // over all purchases. A purchase that never gets a 200 or 201 falls out of the retry
            // loop into the not-synchronized dialog.
            purchases.forEach(purchase -> {
                // Only the first SKU is used for registration and logging, so a multi-SKU purchase
                // is recorded as a non-fatal crash but still processed with that first SKU.
                if (purchase.getSkus().size() > 1) {
                    CrashReporter.INSTANCE.recordCrash(new RuntimeException("Purchase has " +
                                "more than one SKU"));
                }

                // Retry counter. The body runs before the test, so attempts becomes 1, 2, 3, 4, 5
                // and the condition fails after the fifth try, giving five attempts in all.
                int attempts = 0;
                do {
                    try {
                        Response<GsonResponse> response =
                                SubscriptionManager.registerPurchaseFor(manager, purchase);

                        // Any code other than 200 or 201 is logged and retried, as are
                        // IOExceptions and other exceptions caught below.
                        switch (response.code()) {
                            case 200:
                                // SKU is already in backend
                                App2.getAnalytics().logEvent2("Subscriptions.Registration",
                                            0L, "", "Subscription already exists in backend." +
                                            " SKU: " + CollectionsKt.first(purchase.getSkus()));
                                return;

                            case 201:
                                // SKU has just been added to backend
                                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                                            && !purchase.isAcknowledged()) {
                                    // Force acknowledgement
                                    SubscriptionManager.acknowledgePurchaseFor(manager, purchase);
                                }
                                // Added only on 201, so the updated signal carries just the SKUs
                                // the backend has newly created.
                                validPurchases.add(purchase);
                                App2.getAnalytics().logEvent2("Subscriptions.Registration",
                                            0L, "", "Subscription was created in backend. SKU: "
                                            + CollectionsKt.first(purchase.getSkus()));
                                return;

                            default:
                                App2.getAnalytics().logEvent2("Subscriptions.Registration",
                                            0L, "", "Error. SKU: " +
                                            CollectionsKt.first(purchase.getSkus()) +
                                            ". Response code: " + response.code());
                        }

                    } catch (IOException e) {
                        App2.getAnalytics().logEvent2("Subscriptions.Registration", 0L,
                                    "", "Error. SKU: " + CollectionsKt.first(purchase.getSkus()) +
                                    ". IOException: " + e.getMessage());
                        e.printStackTrace();

                    } catch (Exception e) {
                        App2.getAnalytics().logEvent2("Subscriptions.Registration", 0L, "",
                                    "Error. SKU: " + CollectionsKt.first(purchase.getSkus()) +
                                    ". Exception: " + e.getMessage());
                        CrashReporter.INSTANCE.recordCrash(e);
                    }

                } while (++attempts < 5);

                // Purchase could not be registered in backend after all attempts
                App2.getApp().showDialog(R.string.error_common, R.string.error_purchase_not_synchronized);
            });

            // If at least one purchase was newly registered, listeners receive its SKU list and
            // the profile is synced; otherwise they receive null.
            if (!validPurchases.isEmpty()) {
                // collectionSizeOrDefault returns the list's own size for a collection, so the
                // capacity equals the number of valid purchases; the 10 is never used here.
                List<ProductSku> skus = new ArrayList<>(
                        CollectionsKt.collectionSizeOrDefault(validPurchases, 10));
                for (Purchase p : validPurchases) {
                    skus.add(new ProductSku(CollectionsKt.first(p.getSkus())));
                }
                manager.getSubscriptionsUpdatedSignal().invoke(skus);
                // Sync errors are reported but not rethrown, so listeners have already been told
                // of the new SKUs even when the profile refresh fails.
                try {
                    App2.getDataManager().syncProfileData(appData, App2.getProfileVersion());
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    CrashReporter.INSTANCE.recordCrash(e);
                }

            } else {
                // Null tells listeners nothing new was registered, for example when every purchase
                // returned 200 or failed all five attempts.
                manager.getSubscriptionsUpdatedSignal().invoke(null);
            }
        }
    }

    /**
     * On a medium-priority background task, makes sure the backend SKU names are loaded, then asks
     * the store for their subscription details and publishes prices through the loaded signal. It
     * is reached through loadSkuDetailsWhenReady once the client is connected.
     */
    private void requestSkuDetails() {
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(
                new BackgroundTask("request_sku_details"){
                    @Override
                    protected void execute(MusicDatabase appData) throws IOException {
                        // Loads lazily. If the backend call fails or returns no body, the list
                        // stays empty and the store query below is built from an empty SKU list.
                        if (_availableSkus.isEmpty()) {
                            loadAvailableSkus();
                        }

                        SkuDetailsParams.Builder skuParams = SkuDetailsParams.newBuilder();
                        // The backend names are sent as store SKU ids, of subscription type.
                        skuParams.setSkusList(_availableSkus).setType(BillingClient.SkuType.SUBS);
                        App2.getAnalytics().logEvent2("Subscriptions.SkuDetails", 0L,
                                    "", "Requesting details for SKU list (" +
                                    _availableSkus + ")...");

                        // The client is read again here because this runs later on a worker
                        // thread; if it is null the query is skipped and neither signal branch
                        // runs.
                        BillingClient client = getBillingClient(SubscriptionManager.this);
                        if (client != null) {
                            client.querySkuDetailsAsync(
                                    skuParams.build(),
                                    (billingResult, skuDetailsList) -> {
                                        if (billingResult.getResponseCode() ==
                                                    BillingClient.BillingResponseCode.OK) {

                                            App2.getAnalytics().logEvent2("Subscriptions." +
                                                        "SkuDetails", 0L, "", "Success. List size: " +
                                                        (skuDetailsList != null ?
                                                                skuDetailsList.size() :
                                                                null
                                                        ));

                                            // A null list from the store is stored as empty, so
                                            // purchaseSku takes its empty-details branch instead
                                            // of failing on null.
                                            skuDetails = skuDetailsList != null ?
                                                    skuDetailsList :
                                                    CollectionsKt.emptyList();

                                            // Read back through the static accessor, so pricing is
                                            // built from the list just stored above.
                                            List<SkuDetails> loaded =
                                                    getSkuDetails(SubscriptionManager.this);
                                            List<ProductPricing> pricing = new ArrayList<>(
                                                    CollectionsKt.collectionSizeOrDefault(loaded, 10));
                                            // One ProductPricing per store SKU, in store order,
                                            // carrying the base price, the introductory price,
                                            // period and cycles, and the free trial period.
                                            for (SkuDetails skuInfo : loaded) {
                                                pricing.add(
                                                        new ProductPricing(
                                                            skuInfo.getSku(),
                                                            skuInfo.getPrice(),
                                                            skuInfo.getIntroductoryPrice(),
                                                            skuInfo.getIntroductoryPricePeriod(),
                                                            skuInfo.getIntroductoryPriceCycles(),
                                                            skuInfo.getFreeTrialPeriod()
                                                        ));
                                            }
                                            getSubscriptionsLoadedSignal().invoke(pricing);

                                        } else {
                                            App2.getAnalytics().logEvent2("Subscriptions." +
                                                "SkuDetails", 0L, "", "Error. Response code: " +
                                                billingResult.getResponseCode());
                                            // Null tells listeners that the details could not be
                                            // loaded.
                                            getSubscriptionsLoadedSignal().invoke(null);
                                        }
                                    }
                            );
                        }
                    }

                    @Override
                    protected void onFinished() {

                    }
                }
        );
    }

    /**
     * Blocking backend call that verifies a store subscription by purchase token, package name,
     * order id and first SKU. Callers read the HTTP code: 200 means the backend already knew the
     * subscription, 201 that it was just created, and in the restore flow 400 carries an error
     * code in the body.
     */
    private Response<GsonResponse> registerPurchase(Purchase purchase) throws IOException {
        return App2.getMusicApi().verifyGooglePlaySubscription(
                purchase.getPurchaseToken(),
                purchase.getPackageName(),
                purchase.getOrderId(),
                CollectionsKt.first(purchase.getSkus())
        ).execute();
    }

    /**
     * Asks the store to acknowledge the purchase by its token and only logs the outcome; nothing
     * is retried. It dereferences billingClient directly, so the client must exist when this runs.
     */
    private void acknowledgePurchase(Purchase purchase) {
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();

        billingClient.acknowledgePurchase(
                params,
                billingResult -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // Successfully acknowledged
                        App2.getAnalytics().logEvent2("Subscriptions.Acknowledgement", 0L,
                                    "", "Purchase acknowledged. SKU: " +
                                    CollectionsKt.first(purchase.getSkus()));

                    } else {
                        // Not successfully acknowledged
                        App2.getAnalytics().logEvent2("Subscriptions.Acknowledgement", 0L,
                                    "", "Error. SKU: " + CollectionsKt.first(purchase.getSkus()) +
                                    ". Response code: " + billingResult.getResponseCode());
                    }
                }
        );
    }

    /**
     * Blocking fetch of the available services. On a 200 with a body, every entry is mapped to its
     * store subscription name and replaces _availableSkus; any other code leaves the old list as
     * it was, and IOExceptions propagate to the calling task.
     */
    private void loadAvailableSkus() throws IOException
    {
        Response<GsonAvailableSkuList> response =
                App2.getMusicApi().getAvailableSkus().execute();

        if (response.code() == 200 && response.body() != null) {
            // Replaces the whole list in order, e.g. a body with three services gives a list of
            // three names in the same order.
            _availableSkus = ArraysKt.map(
                    response.body().getData().getAvailableServices(),
                    SkuNameMapper.INSTANCE);
            App2.getAnalytics().logEvent2("Subscriptions.AvailableSKUs", 0L,
                        "", _availableSkus.toString());
        }

    }

    /**
     * Queries the store for owned subscriptions, registers them with the backend and reports the
     * result in dialogs. It expects a client reference already taken and connected, as
     * initAndLoadSkus arranges, and gives that reference back as soon as the store answers.
     */
    private void restorePurchases() {
        App2.getAnalytics().logEvent2("Subscriptions.Restore", 0L, "",
                    "Trying to restore subscriptions...");
        billingClient.queryPurchasesAsync(
                BillingClient.SkuType.SUBS,
                (billingResult, purchases) -> {
                    // The store query is finished, so this flow's reference is given back before
                    // any result branch, including the early returns below.
                    releaseClient();

                    if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        // Failed to restore purchases
                        App2.getAnalytics().logEvent2("Subscriptions.Restore", 0L, "",
                                    "Error. Response code: " + billingResult.getResponseCode());
                        App2.getApp().showAlert(
                                R.string.subscription_not_restored,
                                R.string.contact_support,
                                R.string.details,
                                ShowRestoreResponseErrorAction.INSTANCE
                            );
                        return;
                    }

                    // An empty result means there is nothing to restore, and the user sees the
                    // not-found dialog instead of an error alert.
                    if (purchases.isEmpty()) {
                        App2.getAnalytics().logEvent2("Subscriptions.Restore", 0L, "",
                                    "Error. Purchases list is empty");
                        App2.getApp().showDialog(R.string.subscription_not_found, R.string.subscription_not_found_details);
                        return;
                    }

                    App2.getAnalytics().logEvent2("Subscriptions.Restore", 0L, "",
                                "Purchases number: " + purchases.size());

                    // Registration makes blocking network calls, so it moves from the store
                    // callback onto a high-priority network task.
                    PriorityExecutors.getExecutor(PriorityExecutors.Priority.HIGH).execute(
                            new NetworkTask(/* checkApiVersion= */ false) {
                                @Override
                                protected void doRequest(MusicDatabase appData)
                                            throws IOException, BodyIsNullException {

                                    // A single purchase gets detailed handling of backend errors.
                                    // Several purchases are registered one by one and only the
                                    // number accepted decides the outcome.
                                    if (purchases.size() == 1) {
                                        Purchase purchase = purchases.get(0);
                                        Response<GsonResponse> response =
                                                    registerPurchaseFor(SubscriptionManager.this, purchase);

                                        // Here 200 and 201 both count as restored, so a
                                        // subscription the backend already knew still shows the
                                        // success dialog.
                                        switch (response.code()) {
                                            case 201:
                                            case 200:
                                                try {
                                                    App2.getDataManager()
                                                            .syncProfileData(appData,
                                                                App2.getProfileVersion());
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                } catch (Exception e) {
                                                    CrashReporter.INSTANCE.recordCrash(e);
                                                }
                                                App2.getApp().showDialog(R.string.subscription_restored, R.string.subscription_restored_successfully);
                                                // Fired after the sync, so listeners of the profile
                                                // update event see the refreshed subscription state.
                                                App2.getProfileVersion().getUpdateEvent().invoke(Unit.INSTANCE);
                                                App2.getAnalytics().logEvent2(
                                                            "Subscriptions.Restore", 0L, "",
                                                            "Success. SKU: " +
                                                            CollectionsKt.first(purchase.getSkus()));
                                                return;

                                            case 400:
                                                // Read the error code from the response body
                                                ResponseBody errorBody = response.errorBody();
                                                // Without an error body the reason cannot be read,
                                                // so the exception is left to the network task.
                                                if (errorBody == null) {
                                                    throw new BodyIsNullException();
                                                }

                                                String errorCode;
                                                try {
                                                    // The body is read as a JSON object with a string
                                                    // field named error; a JSONException is rethrown
                                                    // unchecked through rethrow.
                                                    errorCode =
                                                            new JSONObject(errorBody.string())
                                                            .getString("error");
                                                } catch (JSONException e) {
                                                    // rethrow never returns. Writing throw before it
                                                    // lets Java's definite-assignment rules treat
                                                    // errorCode as set on every path that reaches the
                                                    // checks below.
                                                    throw rethrow(e);
                                                }

                                                // Two known error codes get their own alerts: a
                                                // wrong order id, and a wrong user whose action logs
                                                // out. Any other code gets the generic not-restored
                                                // alert.
                                                if (Objects.equals(
                                                            errorCode,
                                                            "billing_googleplay_subscription_" +
                                                            "wrong_order_id")) {
                                                    App2.getApp().showAlert(
                                                                R.string.subscription_not_found,
                                                                R.string.contact_support,
                                                                R.string.details,
                                                                ShowOrderMismatchAction.INSTANCE
                                                            );

                                                } else if (Objects.equals(
                                                            errorCode,
                                                            "wrong_user")) {
                                                    App2.getApp().showAlert(
                                                                R.string.subscription_not_restored,
                                                                R.string.wrong_user,
                                                                R.string.change_account,
                                                                ShowWrongUserAction.INSTANCE
                                                            );

                                                } else {
                                                    App2.getApp().showAlert(
                                                                R.string.subscription_not_restored,
                                                                R.string.contact_support,
                                                                R.string.details,
                                                                ShowRestoreErrorAction.INSTANCE
                                                            );
                                                }

                                                App2.getAnalytics().logEvent2(
                                                            "Subscriptions.Restore", 0L, "",
                                                            "Error. SKU: " +
                                                            CollectionsKt.first(purchase.getSkus()) +
                                                            ". Error: " + errorCode);
                                                return;

                                            // Any other code gets the generic not-restored alert
                                            // with the contact-support text.
                                            default:
                                                App2.getApp().showAlert(
                                                            R.string.subscription_not_restored,
                                                            R.string.contact_support,
                                                            R.string.details,
                                                            ShowRestoreFailureAction.INSTANCE
                                                    );
                                                App2.getAnalytics().logEvent2(
                                                            "Subscriptions.Restore", 0L, "",
                                                            "Error. SKU: " +
                                                            CollectionsKt.first(purchase.getSkus()) +
                                                            ". Response code " +
                                                            response.code());
                                                return;
                                        }
                                    }

                                    // Several purchases: register each of them
                                    List<Purchase> validPurchases = new ArrayList<>();

                                    // Each purchase is tried once. A code other than 200 or 201 is
                                    // only logged and the loop moves on, while an IOException ends
                                    // the loop and propagates to the network task.
                                    for (Purchase purchase : purchases) {
                                        if (purchase.getSkus().size() > 1) {
                                            CrashReporter.INSTANCE.recordCrash(
                                                        new RuntimeException(
                                                        "Purchase has more than one SKU"));
                                        }

                                        Response<GsonResponse> response =
                                                registerPurchaseFor(SubscriptionManager.this, purchase);

                                        switch (response.code()) {
                                            case 201:
                                            case 200:
                                                App2.getAnalytics().logEvent2(
                                                        "Subscriptions.Restore", 0L, "",
                                                        "Success. SKU: " +
                                                        CollectionsKt.first(purchase.getSkus()));
                                                validPurchases.add(purchase);
                                                break;

                                            default:
                                                App2.getAnalytics().logEvent2(
                                                        "Subscriptions.Restore", 0L, "",
                                                        "Error. SKU: " +
                                                        CollectionsKt.first(purchase.getSkus()) +
                                                        ". Response code " + response.code());
                                                // Ends this purchase's handling and goes on to the
                                                // next one; no retry is made in the restore flow.
                                                continue;
                                        }
                                    }

                                    // Any accepted purchase counts as a successful restore, e.g.
                                    // two of three accepted still show the restored dialog, and
                                    // none accepted shows the not-restored alert.
                                    if (!validPurchases.isEmpty()) {
                                        try {
                                            App2.getDataManager().syncProfileData(appData,
                                                        App2.getProfileVersion());
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        } catch (Exception e) {
                                            CrashReporter.INSTANCE.recordCrash(e);
                                        }
                                        App2.getApp().showDialog(R.string.subscription_restored, R.string.subscription_restored_successfully);
                                        App2.getProfileVersion().getUpdateEvent().invoke(Unit.INSTANCE);

                                    } else {
                                        // No SKUs were restored for this account
                                        App2.getApp().showAlert(
                                                R.string.subscription_not_restored,
                                                R.string.contact_support,
                                                R.string.details,
                                                ShowNoRestorablePurchasesAction.INSTANCE
                                                );
                                    }
                                }

                                // Throws a checked exception the task does not declare
                                private <T extends Throwable> RuntimeException rethrow(Throwable thrown)
                                            throws T {
                                    // The cast to T is unchecked and erased, so any Throwable,
                                    // checked or not, leaves here without being declared by
                                    // doRequest; the RuntimeException return type lets callers
                                    // write throw rethrow(e).
                                    throw (T) thrown;
                                }
                            }
                    );
                }
        );
    }

    /**
     * Runs onConnected at once when the client is ready; otherwise it starts a connection and
     * BillingSetupListener picks the callback from the setup result. billingClient must be
     * non-null, so callers take a reference first.
     */
    private void withConnectedClient(Function0<Unit> onConnected, Function0<Unit> onError) {
        if (billingClient.isReady()) {
            onConnected.invoke();
        } else {
            billingClient.startConnection(new BillingSetupListener(onConnected, onError));
        }
    }

    /**
     * Static bridges that let the nested and local callback classes reach private members; each
     * one forwards to the matching instance member without adding logic.
     */
    public static final void restorePurchasesFor(SubscriptionManager manager) {
        manager.restorePurchases();
    }

    public static final void runWithConnectedClient(SubscriptionManager manager,
            Function0 onConnected, Function0 onError) {
        manager.withConnectedClient(onConnected, onError);
    }

    public static final void setSkuDetails(SubscriptionManager manager, List skuDetails) {
        manager.skuDetails = skuDetails;
    }

    /**
     * Returns null when no flow currently holds a client reference.
     */
    public static final BillingClient getBillingClient(SubscriptionManager manager) {
        return manager.billingClient;
    }

    public static final List getSkuDetails(SubscriptionManager manager) {
        return manager.skuDetails;
    }

    public static final void loadAvailableSkusFor(SubscriptionManager manager) throws IOException {
        manager.loadAvailableSkus();
    }

    public static final void acknowledgePurchaseFor(SubscriptionManager manager, Purchase purchase) {
        manager.acknowledgePurchase(purchase);
    }

    public static final Response registerPurchaseFor(SubscriptionManager manager, Purchase purchase)
                throws IOException {
        return manager.registerPurchase(purchase);
    }

    public static final void requestSkuDetailsFor(SubscriptionManager manager) {
        manager.requestSkuDetails();
    }

    // Public interface

    @Override
    public void acquireClient() {
        // The count goes up on every call, even when the client already exists, so each acquire
        // must be matched by exactly one releaseClient.
        clientRefCount.incrementAndGet();

        // Builds the client only when none exists, so later acquires reuse it. Pending purchases
        // are enabled, and this manager is set to receive purchase updates through
        // onPurchasesUpdated.
        if (null == billingClient) {
            billingClient =
                        BillingClient.newBuilder(App2.getApp())
                        .enablePendingPurchases()
                        .setListener(this)
                        .build();
            App2.getAnalytics().logEvent2("Subscriptions.BillingClient", 0L, "",
                        "Initialized");
        }
    }

    @Override
    public boolean isGooglePlayAvailable() {
        // True only when Google Play services report SUCCESS; any other status gives false.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(App2.getApp()) ==
                    ConnectionResult.SUCCESS;
    }

    /**
     * Opens the store purchase screen for a SKU whose details were loaded earlier. With no loaded
     * details, or a SKU not among them, it logs the case and shows the common error toast; it
     * takes no client reference itself, so withConnectedClient needs one to be held already.
     */
    @Override
    public void purchaseSku(Activity activity, String sku) {
        App2.getAnalytics().logEvent2("Subscriptions.BillingFlow", 0L, "",
                    "Trying to launch billing flow... SKU: " + sku);

        if (!skuDetails.isEmpty()) {
            SkuDetails details = null;
            // Linear search that keeps the first details entry whose SKU id equals the requested
            // one.
            for (SkuDetails check : skuDetails) {
                if (Objects.equals(check.getSku(), sku)) {
                    details = check;
                    break;
                }
            }
            if (details != null) {

                BillingFlowParams params =
                        BillingFlowParams.newBuilder().setSkuDetails(details).build();
                // Runs only after the connection succeeds, so the client is read at that moment
                // instead of when the flow was set up.
                class LaunchFlow extends Lambda
                            implements Function0 {
                    LaunchFlow() {
                        super(0);
                    }

                    @Override
                    public Unit invoke() {
                        performAction();
                        return Unit.INSTANCE;
                    }

                    public final void performAction() {
                        BillingClient billingClient = getBillingClient(SubscriptionManager.this);
                        // Throws NullPointerException if the client has become null by the time
                        // the connection completes.
                        Objects.requireNonNull(billingClient);
                        billingClient.launchBillingFlow(activity, params);
                        App2.getAnalytics().logEvent2("Subscriptions.BillingFlow",
                                    0L, "", "Launched. SKU: " + sku);
                    }
                }
                // If the connection fails, the billing setup error toast is shown instead.
                withConnectedClient(new LaunchFlow(), ShowBillingSetupErrorAction.INSTANCE);
                return;
            }
            App2.getAnalytics().logEvent2("Subscriptions.BillingFlow", 0L, "",
                        "Error. SkuDetails not found for SKU: " + sku);
            new ToastMessage(R.string.error_common, new Object[0]).show();

        } else {
            App2.getAnalytics().logEvent2("Subscriptions.BillingFlow", 0L, "",
                        "Error. SkuDetails list is null or empty");
            new ToastMessage(R.string.error_common, new Object[0]).show();
        }
    }

    @Override
    public void scheduleAvailableSkuFetch() {
        // Only refreshes the backend SKU names in the background; store details are requested
        // separately through loadSkuDetailsWhenReady.
        PriorityExecutors.INSTANCE.post(
                PriorityExecutors.Priority.MEDIUM,
                new BackgroundTask("available_sku_list") {
                    @Override
                    protected void execute(MusicDatabase appData) throws IOException {
                        loadAvailableSkus();
                    }

                    @Override
                    protected void onFinished() {

                    }
                }
        );
    }

    /**
     * Empties both caches, so the next details request reloads the SKU names from the backend and
     * purchaseSku fails until new details arrive.
     */
    @Override
    public void clearSkuCache() {
        _availableSkus = CollectionsKt.emptyList();
        skuDetails = CollectionsKt.emptyList();
    }

    /**
     * Registers subscriptions already held in the store with the backend and
     * acknowledges the ones the backend has just created.
     */
    @Override
    public void queryExistingPurchases() {
        // The whole flow is skipped for unauthorized users, when the debug setting simulates
        // subscription state, and when the profile already has an active subscription.
        if (!App2.getAppVersion().getAuthorized() ||
                    App2.getAppVersion().getDebug().getSimulateSubscriptionState() ||
                    App2.getProfileVersion().getSubscription().isActive()) {
            return;
        }

        // This reference is given back in the purchase query callback or, if connecting fails, by
        // ReleaseOnErrorAction.
        acquireClient();

        class QueryPurchasesFlow extends Lambda
                    implements Function0 {
            QueryPurchasesFlow() {
                super(0);
            }

            @Override
            public Unit invoke() {
                performAction();
                return Unit.INSTANCE;
            }

            public final void performAction() {
                App2.getAnalytics().logEvent2("Subscriptions.QueryPurchases", 0L, "",
                            "Trying to query purchases from store...");

                // Read at call time; it is non-null here because this flow still holds the
                // reference taken above.
                getBillingClient(SubscriptionManager.this).queryPurchasesAsync(
                        BillingClient.SkuType.SUBS,
                        (billingResult, purchases) -> {
                            // Gives back this flow's reference as soon as the store answers,
                            // before any result branch.
                            releaseClient();

                            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                                App2.getAnalytics().logEvent2(
                                            "Subscriptions.QueryPurchases", 0L, "",
                                            "Error. Response code: " +
                                            billingResult.getResponseCode());
                                return;
                            }

                            if (purchases.isEmpty()) {
                                App2.getAnalytics().logEvent2(
                                            "Subscriptions.QueryPurchases", 0L, "",
                                            "Purchases list is empty");
                                return;
                            }

                            App2.getAnalytics().logEvent2("Subscriptions.QueryPurchases",
                                        0L, "", "Purchases list is not empty (size: " +
                                        purchases.size() + ")");

                            // Each purchase is posted as its own high-priority network task, so
                            // the registrations finish independently of one another.
                            purchases.forEach(purchase -> {
                                if (purchase.getSkus().size() > 1) {
                                    CrashReporter.INSTANCE.recordCrash(
                                                new RuntimeException("Purchase has " +
                                                "more than one SKU"));
                                }

                                PriorityExecutors.getExecutor(
                                        PriorityExecutors.Priority.HIGH).execute(
                                            new NetworkTask(/* checkApiVersion= */ false) {
                                                @Override
                                                protected void doRequest(MusicDatabase appData)
                                                            throws IOException {
                                                    Response<GsonResponse> response =
                                                                registerPurchase(purchase);

                                                    switch (response.code()) {
                                                        case 200:
                                                            // Nothing to do
                                                            App2.getAnalytics()
                                                                        .logEvent2(
                                                            "Subscriptions.QueryPurchases",
                                                                0L, "",
                                                                "Subscription already exists in" +
                                                                " backend. SKU: " +
                                                                CollectionsKt.first(
                                                                    purchase.getSkus()));
                                                            return;

                                                        case 201:
                                                            // Acknowledge the purchase
                                                            App2.getAnalytics()
                                                                        .logEvent2(
                                                            "Subscriptions.QueryPurchases",
                                                                0L, "",
                                                                "Subscription was created in " +
                                                                "backend. SKU: " +
                                                                CollectionsKt.first(
                                                                    purchase.getSkus()));

                                                            // The flow's own reference was given back when the
                                                            // store answered, so the client may already be null;
                                                            // a new reference is taken and given back by
                                                            // whichever of the two callbacks runs.
                                                            if (!purchase.isAcknowledged()) {
                                                                acquireClient();
                                                                runWithConnectedClient(
                                                                    SubscriptionManager.this,
                                                                        new AcknowledgeAndReleaseAction(
                                                                            SubscriptionManager.this,
                                                                            purchase),
                                                                            new ReleaseClientAction(
                                                                                SubscriptionManager.this)
                                                                );
                                                            }

                                                            // Sync failures are only reported; the task still
                                                            // ends normally after the acknowledgement is
                                                            // scheduled.
                                                            try {
                                                                App2.getDataManager().syncProfileData(
                                                                            appData,
                                                                            App2
                                                                            .getProfileVersion());
                                                            } catch (IOException e) {
                                                                e.printStackTrace();
                                                            } catch (Exception e) {
                                                            CrashReporter.INSTANCE.recordCrash(e);
                                                            }

                                                            return;

                                                        default:
                                                            App2.getAnalytics()
                                                                        .logEvent2(
                                                        "Subscriptions.QueryPurchases", 0L, "",
                                                                        "Error. SKU: "
                                                                        +
                                                                        CollectionsKt.first(
                                                                            purchase.getSkus()) +
                                                                        ". Response code " +
                                                                        response.code());
                                                            return;
                                                    }
                                                }
                                            }
                                );
                            });
                        }
                );
            }
        }

        // Error path for the first connection: gives back the reference taken at the start of this
        // method and logs that the billing client was not set up.
        class ReleaseOnErrorAction extends Lambda
                    implements Function0 {
            ReleaseOnErrorAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                performAction();
                return Unit.INSTANCE;
            }

            public final void performAction() {
                releaseClient();
                App2.getAnalytics().logEvent2("Subscriptions.QueryPurchases", 0L, "",
                            "Error. BillingClient not set up");
            }
        }

        withConnectedClient(new QueryPurchasesFlow(), new ReleaseOnErrorAction());
    }

    /**
     * Requests store SKU details once the client is connected, or publishes null through the
     * loaded signal if connecting fails. It takes no reference itself, so withConnectedClient
     * needs the caller to hold one.
     */
    @Override
    public void loadSkuDetailsWhenReady() {
        class RequestSkuDetailsAction extends Lambda
                    implements Function0 {
            RequestSkuDetailsAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                performAction();
                return Unit.INSTANCE;
            }

            public final void performAction() {
                SubscriptionManager.requestSkuDetailsFor(SubscriptionManager.this);
            }
        }

        class NotifyLoadedFailureAction extends Lambda
                    implements Function0 {
            NotifyLoadedFailureAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                performAction();
                return Unit.INSTANCE;
            }

            public final void performAction() {
                getSubscriptionsLoadedSignal().invoke(null);
            }
        }

        withConnectedClient(new RequestSkuDetailsAction(), new NotifyLoadedFailureAction());
    }

    @Override
    public void initAndLoadSkus() {
        // On a high-priority network task, takes a client reference and runs restorePurchases once
        // connected; restorePurchases gives the reference back in its store callback. If
        // connecting fails, the common error toast is shown.
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.HIGH).execute(
            new NetworkTask(/* checkApiVersion= */ false) {

                @Override
                protected void onFinally() {}

                @Override
                protected void doRequest(MusicDatabase appData) {
                    acquireClient();
                    runWithConnectedClient(
                            SubscriptionManager.this,
                            new RestorePurchasesAction(SubscriptionManager.this),
                            ShowCommonErrorAction.INSTANCE);
                }
            });
    }

    @Override
    public void releaseClient() {
        // Every call lowers the count, but only the call that makes it exactly zero tears the
        // client down, e.g. two acquires and then two releases give 1 and then 0, and only the
        // second release ends the connection.
        int refCount = clientRefCount.decrementAndGet();
        if (refCount != 0) {
            return;
        }

        // endConnection is called only on a ready client; a client that never connected is simply
        // dropped.
        if (null != billingClient && billingClient.isReady()) {
            billingClient.endConnection();
        }

        // Setting null makes the next acquireClient build a new client.
        billingClient = null;

        App2.getAnalytics().logEvent2("Subscriptions.BillingClient", 0L, "",
                    "Terminated");
    }

    /**
     * Current backend SKU names; empty until loadAvailableSkus succeeds, and again after
     * clearSkuCache.
     */
    public final List<String> getAvailableSkus() {
        return _availableSkus;
    }

    // PurchasesUpdatedListener:

    @Override
    public void onPurchasesUpdated(BillingResult billingResult,
            List<Purchase> purchases) {
        // Called by the billing client after a purchase flow; a null purchases list is logged as a
        // count of 0.
        App2.getAnalytics().logEvent2("Subscriptions.PurchasesUpdate", 0L, "",
                    "Response code: " + billingResult.getResponseCode() + ". " +
                    "Purchases count: " + (purchases == null ? 0 : purchases.size()));

        // The database is fetched here and handed to the registration task that uses it.
        MusicDatabase appData = App2.getDatabase();

        // The raw result goes to the tracking library before any handling, whatever the response
        // code.
        MyTracker.onPurchasesUpdated(billingResult.getResponseCode(), (List) purchases);

        // An OK result with purchases is registered in the background. Any other result, such as a
        // cancel, an error or an empty list, falls back to querying existing purchases and tells
        // listeners that nothing new was added.
        if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK &&
                    purchases != null && !purchases.isEmpty()) {
            PriorityExecutors.INSTANCE.post(
                    PriorityExecutors.Priority.HIGH,
                    new RegisterPurchasesTask(purchases, this, appData));

        } else {
            queryExistingPurchases();
            getSubscriptionsUpdatedSignal().invoke(null);
        }
    }

    /**
     * Error callback for purchaseSku when the client cannot connect; it shows the common toast and
     * logs the setup failure under the billing flow event.
     */
    private static final class ShowBillingSetupErrorAction extends Lambda
                implements Function0 {
        public static final ShowBillingSetupErrorAction INSTANCE =
                new ShowBillingSetupErrorAction();

        ShowBillingSetupErrorAction() {
            super(/* arity= */ 0);
        }

        @Override
        public Unit invoke() {
            performAction();
            return Unit.INSTANCE;
        }

        /**
         * Show toast "Common error"
         */
        public final void performAction() {
            new ToastMessage(R.string.error_common, new Object[0]).show();
            App2.getAnalytics().logEvent2("Subscriptions.BillingFlow", 0L, "",
                    "Error. Failed to set up billing client");
        }
    }
}
