/*
 * Answers a web app's GET_EMAIL bridge request. execute stores its parsed argument and asks for
 * the EMAIL permission, passing EmailRequestAdapter, which calls requestEmail with the grant
 * result, and a lambda that reports USER_DENIED. When requestEmail gets true, subscribeEmail
 * fetches profile details for the stored value and replies with the sign and email, or forwards
 * the error. When it gets false and the bridge reports GET_EMAIL as available, it registers a
 * GetEmailPermissionHandler for a Cancelled message on the UI router and sends a "get_email"
 * "show" event. subscribeEmail reads the stored value, so execute has to run first.
 */
package unnamed;
import com.vk.superapp.core.errors.VkAppsErrors;
import com.vk.superapp.browser.internal.bridges.JsApiMethodType;

import androidx.fragment.app.Fragment;

import org.json.JSONException;
import org.json.JSONObject;

public final class EmailPermissionHandler extends PermissionRequester {
    private final Fragment hostFragment;

    /**
     * Set by execute and passed to getProfileDetails by subscribeEmail. It stays 0 until execute
     * runs.
     */
    private long requestTime;

    public EmailPermissionHandler(Fragment fragment) {
        this.hostFragment = fragment;
    }

    /**
     * With no bridge attached the error is dropped and the web app gets no reply.
     */
    private static final void onEmailError(EmailPermissionHandler handler, Throwable it) {
        BridgeHost bridgeHost = handler.getBridge();
        if (bridgeHost == null) {
            return;
        }
        bridgeHost.sendError(JsApiMethodType.GET_EMAIL, it);
    }

    private static final void onEmailReceived(EmailPermissionHandler handler, AccountSignedResponse it) throws JSONException {
        BridgeHost bridgeHost = handler.getBridge();
        if (bridgeHost == null) {
            return;
        }
        // The reply has two keys: "sign" from getSign and "email" from getData.
        JSONObject result = new JSONObject();
        result.put("sign", it.getSign());
        result.put("email", it.getData());
        BridgeHost.DefaultImpls.sendResult(bridgeHost, JsApiMethodType.GET_EMAIL, result, null, 4, null);
    }

    private final void subscribeEmail() {
        io.reactivex.disposables.CompositeDisposable router = getRouter();
        if (router == null) {
            return;
        }
        EmailPermissionHandler handler = this;
        // The subscription goes into the router's CompositeDisposable, so disposing the router
        // also disposes it. If getRouter returns null, no request is made and no reply is sent.
        router.add(ServiceRegistry.getApi().getConfig().getProfileDetails(this.requestTime).subscribe(
                it -> onEmailReceived(handler, it), it -> onEmailError(handler, it)));
    }

    @Override
    public void execute(String value) {
        // The argument is the id of the web app the email is signed for, and null gives 0. A non-numeric
        // value throws NumberFormatException here, before any permission prompt is shown.
        this.requestTime = value != null ? Long.parseLong(value) : 0L;
        requestPermission(PermissionCheck.PermissionKind.EMAIL, new EmailRequestAdapter(this), () -> {
            BridgeHost bridgeHost = getBridge();
            if (bridgeHost != null) {
                BridgeHost.DefaultImpls.sendError(bridgeHost, JsApiMethodType.GET_EMAIL,
                        VkAppsErrors.Client.USER_DENIED, null, null, null, 28, null);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    public static final void requestEmail(EmailPermissionHandler handler, boolean isGranted) {
        // Once the fragment has no activity, nothing happens and no reply is sent for either grant
        // result.
        if (handler.hostFragment.getActivity() != null) {
            if (isGranted) {
                handler.subscribeEmail();
                return;
            }
            BridgeHost bridgeHost = handler.getBridge();
            // A null bridge counts as no access, so the event is not sent.
            boolean hasAccess = bridgeHost == null ? false : bridgeHost.checkAvailable(JsApiMethodType.GET_EMAIL, false);
            if (hasAccess) {
                AppNavigator.Message2.Cancelled predicate2 = AppNavigator.Message2.Cancelled.INSTANCE;
                GetEmailPermissionHandler callback = new GetEmailPermissionHandler(handler);
                ServiceRegistry.getUiRouter().setSubscriptionState(predicate2, callback);
                WebAppBridge callback2 = handler.getCallback();
                if (callback2 != null) {
                    callback2.sendEvent("get_email", "show");
                }
            }
        }
    }

    /**
     * Calls subscribeEmail directly, without the permission request or the grant check in
     * requestEmail.
     */
    public static final void startEmailRequest(EmailPermissionHandler handler) {
        handler.subscribeEmail();
    }
}
