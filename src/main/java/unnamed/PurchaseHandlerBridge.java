/*
 * Handles JavaScript bridge calls from an embedded web app: user info, silent and auth tokens,
 * email, phone number, in-app purchase and request signing. Each public entry point first checks
 * its raw JSON argument with BridgeEventType.validateArgs and returns early when that check fails.
 * It then takes one of three paths: forward the call to the AuthScopesBridge, run a permission
 * command on the main thread, or subscribe to an RxJava request. In the last case the success and
 * error callbacks answer the web app through BridgeHost sendResult, sendError or reportError. The
 * host's story presenter is fetched again at each step rather than cached, and each lookup allows
 * for it to be null.
 */
package unnamed;
import com.vk.superapp.core.errors.VkAppsErrors;
import com.vk.superapp.browser.internal.bridges.JsApiMethodType;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Single;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import kotlin.collections.CollectionsKt___CollectionsKt;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.app.Activity;

import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseHandlerBridge {

    /**
     * Gives access to the story presenter and carries the results and errors back to the web app.
     */
    private final BridgeHost bridge;
    /**
     * Receives the token requests, which this class only validates and forwards.
     */
    private final AuthScopesBridge authDelegate;

    public PurchaseHandlerBridge(BridgeHost bridge, AuthScopesBridge authDelegate) {
        this.bridge = bridge;
        this.authDelegate = authDelegate;
    }

    /**
     * Protected so that subclasses reach the same host and delegate.
     */
    protected BridgeHost getBridge() { return bridge; }
    protected AuthScopesBridge getAuthDelegate() { return authDelegate; }

    /**
     * Reads the optional user_id from the argument and asks for subscription info for the
     * presenter's user id paired with that target. The id is 0 when data is null or the key is
     * absent, because optLong defaults to 0. When a view exists, the subscription is added to its
     * CompositeDisposable so it is disposed together with the view; otherwise it is not added
     * anywhere. A synchronous exception, such as malformed JSON, is answered with INVALID_PARAMS
     * and logged.
     */
    public final void getUserInfo(String data) {
        StoryView.StoryPresenter presenter = getBridge().getStoryPresenter();
        WebAppBridge webAppBridge = (presenter != null) ? presenter.getWebAppBridge() : null;
        if (webAppBridge != null) {
            // Logging comes before validation, so rejected calls are logged as well.
            webAppBridge.logCall(JsApiMethodType.GET_USER_INFO.getFullName());
        }
        if (!BridgeEventType.validateArgs(getBridge(), JsApiMethodType.GET_USER_INFO, data, false, 4, null)) { return; }
        try {
            final long targetUserId = (data != null) ? new JSONObject(data).optLong("user_id") : 0;
            ApiRequests apiRequests = ServiceLocator.getApi().getApiRequests();

            final StoryView.StoryPresenter storyPresenter = getBridge().getStoryPresenter();

            // With no presenter, the caller id falls back to 0L.
            Observable<JSONObject> requestObservable = apiRequests.getSubscriptionInfo(
                    (storyPresenter != null) ? storyPresenter.getUserId() : 0L,
                    targetUserId
            );

            // No observeOn is applied, so handleUserInfo and handleUserInfoError run on whatever
            // thread the request emits on.
            Disposable disposable = requestObservable.subscribe(
                    response -> handleUserInfo(response),
                    throwable -> handleUserInfoError(throwable)
            );

            StoryView.StoryPresenter storyPresenter2 = getBridge().getStoryPresenter();
            StoryView storyView = (storyPresenter2 != null) ? storyPresenter2.getView() : null;
            if (storyView != null) {
                CompositeDisposable compositeDisposable = storyView.getStoryBoxRouter();
                if (compositeDisposable != null) {
                    compositeDisposable.add(disposable);
                }
            }
        } catch (Exception e) {
            BridgeHost.DefaultImpls.sendError(getBridge(), JsApiMethodType.GET_USER_INFO, VkAppsErrors.Client.INVALID_PARAMS, null, null, null, 28, null);
            AppLogger2.INSTANCE.errorCause(e);
        }
    }

    /**
     * Takes the first element of the response array and trims its birth date according to
     * bdate_visibility before sending it. HIDE removes bdate entirely, HIDE_YEAR drops the last
     * dotted part, and any other visibility leaves the date as it is. For example, with HIDE_YEAR
     * the date "12.5.1990" splits into [12, 5, 1990], and dropLast plus joinToString gives "12.5".
     */
    private void handleUserInfo(final JSONObject response) throws JSONException {
        JSONArray responseArray = response.optJSONArray("response");
        // An empty array makes get(0) throw JSONException, and a first element that is not an
        // object fails the cast; in both cases no reply is sent from here.
        JSONObject jsonObject = (JSONObject) (responseArray != null ? responseArray.get(0) : null);
        // When there is no element, fromValue receives null; when bdate_visibility is missing,
        // optInt reads it as 0.
        BirthDateVisibility bdateVisibility = BirthDateVisibility.Companion.fromValue(jsonObject != null ? Integer.valueOf(jsonObject.optInt("bdate_visibility")) : null);
        if (jsonObject != null && jsonObject.has("bdate")) {
            if (bdateVisibility == BirthDateVisibility.HIDE) {
                jsonObject.remove("bdate");
            }
            if (bdateVisibility == BirthDateVisibility.HIDE_YEAR) {
                String birthDate = jsonObject.getString("bdate");
                // Splits only on a literal "."; a date such as "12.5", or one in another format,
                // has fewer than three parts and stays unchanged.
                List<String> parts = StringUtils.splitByStrings(birthDate, new String[]{"."}, false, 0, 6, null);
                if (parts.size() >= 3) {
                    // keep day and month, drop the year
                    String hiddenYearDate = CollectionsKt___CollectionsKt.joinToString$default(CollectionsKt___CollectionsKt.dropLast(parts, 1), ".", (CharSequence) null, (CharSequence) null, 0, (CharSequence) null, (Function1) null, 62, (Object) null);
                    jsonObject.put("bdate", hiddenYearDate);
                }
            }
        }
        // jsonObject is null here only when the response array is absent, and the resulting
        // NullPointerException takes the place of a reply.
        Objects.requireNonNull(jsonObject);
        BridgeHost.DefaultImpls.sendResult(getBridge(), JsApiMethodType.GET_USER_INFO, jsonObject, null, 4, null);
    }

    /**
     * Failures are passed to reportError whole rather than mapped to a fixed client error code.
     */
    private void handleUserInfoError(Throwable throwable) {
        getBridge().reportError(JsApiMethodType.GET_USER_INFO, throwable);
    }

    /**
     * Logs the call and validates it, then passes the raw argument unparsed to requestAppToken
     * together with the method type. No reply is sent from this method.
     */
    public final void getSilentToken(String data) {
        StoryView.StoryPresenter presenter = getBridge().getStoryPresenter();
        WebAppBridge webAppBridge = (presenter != null) ? presenter.getWebAppBridge() : null;
        if (webAppBridge != null) {
            webAppBridge.logCall(JsApiMethodType.GET_SILENT_TOKEN.getFullName());
        }
        if (!BridgeEventType.validateArgs(getBridge(), JsApiMethodType.GET_SILENT_TOKEN, data, false, 4, null)) { return; }
        getAuthDelegate().requestAppToken(data, JsApiMethodType.GET_SILENT_TOKEN);
    }

    /**
     * Runs the EMAIL permission command on the main thread for the presenter's user id. When there
     * is no presenter at call time, nothing is run and nothing is sent from here.
     */
    public final void getEmail(String data) {
        StoryView.StoryPresenter presenter = getBridge().getStoryPresenter();
        WebAppBridge webAppBridge = (presenter != null) ? presenter.getWebAppBridge() : null;
        if (webAppBridge != null) {
            webAppBridge.logCall(JsApiMethodType.GET_EMAIL.getFullName());
        }
        if (!BridgeEventType.validateArgs(getBridge(), JsApiMethodType.GET_EMAIL, data, false, 4, null)) { return; }

        final StoryView.StoryPresenter storyPresenter = getBridge().getStoryPresenter();
        if (storyPresenter != null) {
            // The presenter is fetched again inside the task because it may have changed or gone
            // by the time the main thread runs it. The user id still comes from the presenter
            // captured at call time.
            MainThreadRunner2.runOnMainThread(null, new Function0<Unit>() {
                @Override
                public final Unit invoke() {
                    StoryView.StoryPresenter presenter = PurchaseHandlerBridge.this.getBridge().getStoryPresenter();
                    PermissionBridgeCommands permissionCommands = (presenter != null) ? presenter.getPermissionCommands() : null;
                    if (permissionCommands != null) {
                        PermissionRequester emailRequester = permissionCommands.getCommand(PermissionCommandType.EMAIL);
                        if (emailRequester != null) {
                            // The user id is passed as a decimal string, so 42 becomes "42".
                            emailRequester.execute(String.valueOf(storyPresenter.getUserId()));
                        }
                    }
                    return Unit.INSTANCE;
                }
            }, 1, null);
        }
    }

    /**
     * Follows the same flow as getEmail, but uses the PHONE permission command.
     */
    public final void getPhoneNumber(String data) {
        StoryView.StoryPresenter presenter = getBridge().getStoryPresenter();
        WebAppBridge webAppBridge = (presenter != null) ? presenter.getWebAppBridge() : null;
        if (webAppBridge != null) {
            webAppBridge.logCall(JsApiMethodType.GET_PHONE_NUMBER.getFullName());
        }
        if (!BridgeEventType.validateArgs(getBridge(), JsApiMethodType.GET_PHONE_NUMBER, data, false, 4, null)) { return; }

        final StoryView.StoryPresenter storyPresenter = getBridge().getStoryPresenter();
        if (storyPresenter != null) {
            MainThreadRunner2.runOnMainThread(null, new Function0<Unit>() {
                @Override
                public final Unit invoke() {
                    StoryView.StoryPresenter presenter = PurchaseHandlerBridge.this.getBridge().getStoryPresenter();
                    PermissionBridgeCommands permissionCommands = (presenter != null) ? presenter.getPermissionCommands() : null;
                    if (permissionCommands != null) {
                        PermissionRequester phoneRequester = permissionCommands.getCommand(PermissionCommandType.PHONE);
                        if (phoneRequester != null) {
                            phoneRequester.execute(String.valueOf(storyPresenter.getUserId()));
                        }
                    }
                    return Unit.INSTANCE;
                }
            }, 1, null);
        }
    }

    /**
     * Goes on only when the presenter's user id appears in the purchases bridge's getOrderIds
     * list; otherwise it answers UNSUPPORTED_PLATFORM. Without a presenter, null is looked up and
     * the same error is sent. It then reads the merchant_product_id and purchase_type keys, both
     * required by getString. The purchase starts only when the availability check returns 0 and
     * the purchases bridge reports itself available.
     */
    public final void inAppPurchase(String data) {
        if (!BridgeEventType.validateArgs(getBridge(), JsApiMethodType.IN_APP_PURCHASE, data, false, 4, null)) { return; }
        List<Long> orderIds = ServiceLocator.getPurchasesBridge().getOrderIds();
        StoryView.StoryPresenter storyPresenter = getBridge().getStoryPresenter();
        // contains compares the boxed Long through equals, so a user id of 42 matches an order id
        // of 42.
        if (!CollectionsKt___CollectionsKt.contains(orderIds, (storyPresenter != null) ? Long.valueOf(storyPresenter.getUserId()) : null)) {
            BridgeHost.DefaultImpls.sendError(getBridge(), JsApiMethodType.IN_APP_PURCHASE, VkAppsErrors.Client.UNSUPPORTED_PLATFORM, null, null, null, 28, null);
            return;
        }
        try {
            // Any exception in this block, such as a JSONException for a missing key, is answered
            // with INVALID_PARAMS by the catch below.
            JSONObject jsonData = new JSONObject(data);
            String merchantProductId = jsonData.getString("merchant_product_id");
            PurchaseType.Companion companion = PurchaseType.Companion;
            String purchaseTypeString = jsonData.getString("purchase_type");
            PurchaseType purchaseType = companion.fromString(purchaseTypeString);
            StoryView.StoryPresenter storyPresenter2 = getBridge().getStoryPresenter();
            StoryView storyView = storyPresenter2 != null ? storyPresenter2.getView() : null;
            Activity activity = storyView != null ? storyView.getActivity2() : null;
            // When there is no activity, no purchase starts and no reply is sent.
            if (activity != null) {
                int availability = PlayServicesChecker.getInstance().getAvailability(activity);
                // Only code 0 counts as available; any other code leads to UNSUPPORTED_PLATFORM
                // with is_google_services_unavailable set to true.
                boolean isGoogleServicesAvailable = availability == 0;
                if (isGoogleServicesAvailable && ServiceLocator.getPurchasesBridge().isAvailable()) {
                    // getString never returns null here, so in practice this branch rejects an
                    // empty product id.
                    if (merchantProductId == null || merchantProductId.length() == 0) {
                        BridgeHost.DefaultImpls.sendError(getBridge(), JsApiMethodType.IN_APP_PURCHASE, VkAppsErrors.Client.INVALID_PARAMS, null, null, null, 28, null);
                    } else {
                        startPurchase(merchantProductId, purchaseType, activity);
                    }
                } else {
                    BridgeHost.DefaultImpls.sendError(getBridge(), JsApiMethodType.IN_APP_PURCHASE, VkAppsErrors.Client.UNSUPPORTED_PLATFORM, null, new Pair<>("is_google_services_unavailable", Boolean.TRUE), null, 20, null);
                }
            }
        } catch (Exception e) {
            BridgeHost.DefaultImpls.sendError(getBridge(), JsApiMethodType.IN_APP_PURCHASE, VkAppsErrors.Client.INVALID_PARAMS, null, null, null, 28, null);
        }
    }

    /**
     * Starts the purchase through the purchases bridge and uses observeOn to move the outcome onto
     * the Android main thread, so both callbacks run there.
     */
    private Disposable startPurchase(final String merchantProductId, final PurchaseType type, final Activity activity) {
        Single<PurchaseService.PurchaseResultData> observable = ServiceLocator.getPurchasesBridge().purchase(merchantProductId, type, activity);
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        return observable.observeOn(mainScheduler).subscribe(
                result -> handlePurchaseResult(result),
                throwable -> handlePurchaseError(throwable)
        );
    }

    /**
     * Maps each purchase outcome to exactly one reply. SUCCESS sends result true, plus order_id
     * when one is present, so order 7 gives {"result":true,"order_id":7}. CANCEL becomes
     * USER_DENIED, UNAVAILABLE becomes INVALID_PARAMS flagged item_unavailable, and
     * CONNECTION_LOST keeps its own code. Any other outcome becomes UNKNOWN_ERROR.
     */
    private void handlePurchaseResult(PurchaseService.PurchaseResultData result) throws JSONException {
        switch (result.getResult()) {
            case SUCCESS:
                JSONObject json = new JSONObject();
                json.put("result", true);
                Long orderId = result.getOrderId();
                if (orderId != null) {
                    long orderIdValue = orderId.longValue();
                    json.put("order_id", orderIdValue);
                }
                BridgeHost.DefaultImpls.sendResult(getBridge(), JsApiMethodType.IN_APP_PURCHASE, json, null, 4, null);
                return;
            case CANCEL:
                BridgeHost.DefaultImpls.sendError(getBridge(), JsApiMethodType.IN_APP_PURCHASE, VkAppsErrors.Client.USER_DENIED, null, null, null, 28, null);
                return;
            case UNAVAILABLE:
                BridgeHost.DefaultImpls.sendError(getBridge(), JsApiMethodType.IN_APP_PURCHASE, VkAppsErrors.Client.INVALID_PARAMS, null, new Pair<>("item_unavailable", Boolean.TRUE), null, 20, null);
                return;
            case CONNECTION_LOST:
                BridgeHost.DefaultImpls.sendError(getBridge(), JsApiMethodType.IN_APP_PURCHASE, VkAppsErrors.Client.CONNECTION_LOST, null, null, null, 28, null);
                return;
            default:
                BridgeHost.DefaultImpls.sendError(getBridge(), JsApiMethodType.IN_APP_PURCHASE, VkAppsErrors.Client.UNKNOWN_ERROR, null, null, null, 28, null);
                return;
        }
    }

    /**
     * Every error from the purchase stream is answered with INVALID_PARAMS, whatever its type; the
     * throwable is not inspected.
     */
    private void handlePurchaseError(Throwable throwable) {
        BridgeHost.DefaultImpls.sendError(getBridge(), JsApiMethodType.IN_APP_PURCHASE, VkAppsErrors.Client.INVALID_PARAMS, null, null, null, 28, null);
    }

    /**
     * Reads payload, which optString turns into an empty string when absent, and requests a
     * signature for the presenter's user id and that payload. Malformed JSON or a missing
     * presenter is answered with INVALID_PARAMS; other exceptions are not caught here.
     */
    public final void createHash(String jsonString) {
        if (!BridgeEventType.validateArgs(getBridge(), JsApiMethodType.CREATE_HASH, jsonString, false, 4, null)) {
            return;
        }
        try {
            JSONObject requestObject = new JSONObject(jsonString);
            final String payload = requestObject.optString("payload");
            final AbstractApi api = ServiceLocator.getApi().getAppApi();

            final long userId;
            final StoryView.StoryPresenter presenter = getBridge().getStoryPresenter();
            Long presenterUserId = presenter != null ? presenter.getUserId() : null;
            // Without a presenter this throws NullPointerException, which the catch below turns
            // into an INVALID_PARAMS bridge reply.
            userId = Objects.requireNonNull(presenterUserId);

            Single<SignedRequest> observable = api.requestSignature(userId, payload);
            Disposable disposable = observable.subscribe(
                    response -> handleHashResponse(response),
                    throwable -> handleHashError(throwable)
            );

            StoryView.StoryPresenter presenter2 = getBridge().getStoryPresenter();
            // The subscription is handed to applyChain together with the current view, which is
            // null when the presenter or its view is gone by now.
            ChainBuilderKt.applyChain(disposable, presenter2 != null ? presenter2.getView() : null);

        } catch (JSONException | NullPointerException e) {
            BridgeHost.DefaultImpls.sendError(getBridge(), JsApiMethodType.CREATE_HASH, VkAppsErrors.Client.INVALID_PARAMS, null, null, null, 28, null);
        }
    }

    /**
     * Replies with sign and ts. payload is added only when the signed request carries a non-empty
     * request id, so id "abc" adds "payload":"abc".
     */
    private void handleHashResponse(SignedRequest signedRequest) throws JSONException {
        JSONObject responseJson = new JSONObject()
                .put("sign", signedRequest.getHash())
                .put("ts", signedRequest.getTimestamp());
        String requestId = signedRequest.getRequestId();
        if (requestId != null && !requestId.isEmpty()) {
            responseJson.put("payload", signedRequest.getRequestId());
        }
        BridgeHost.DefaultImpls.sendResult(getBridge(), JsApiMethodType.CREATE_HASH, responseJson, null, 4, null);
    }

    private void handleHashError(Throwable error) {
        // An IllegalArgumentException counts as a bad argument and gets INVALID_PARAMS; every
        // other error goes to reportError.
        if (error instanceof IllegalArgumentException) {
            BridgeHost.DefaultImpls.sendError(getBridge(), JsApiMethodType.CREATE_HASH, VkAppsErrors.Client.INVALID_PARAMS, null, null, null, 28, null);
        } else {
            getBridge().reportError(JsApiMethodType.CREATE_HASH, error);
        }
    }

    /**
     * Logs the call and validates it, then forwards the raw argument to requestGroupToken with
     * false and the method type. No reply is sent from this method.
     */
    public final void getAuthToken(String jsonString) {
        StoryView.StoryPresenter presenter = getBridge().getStoryPresenter();
        WebAppBridge webAppBridge = (presenter != null) ? presenter.getWebAppBridge() : null;
        if (webAppBridge != null) {
            webAppBridge.logCall(JsApiMethodType.GET_AUTH_TOKEN.getFullName());
        }
        if (!BridgeEventType.validateArgs(getBridge(), JsApiMethodType.GET_AUTH_TOKEN, jsonString, false, 4, null)) {
            return;
        }
        getAuthDelegate().requestGroupToken(jsonString, false, JsApiMethodType.GET_AUTH_TOKEN);
    }
}
