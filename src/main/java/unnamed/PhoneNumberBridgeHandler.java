/*
 * Handles the GET_PHONE_NUMBER bridge call. execute stores the numeric parameter and requests the
 * phone permission. PhonePermissionCallback passes the outcome to onPhonePermissionResult, and the
 * deny path sends USER_DENIED. When granted, fetchPhoneNumber loads the profile for the stored id
 * and replies with its sign and phone_number. When not granted, and the bridge reports the method
 * available, a bottom sheet asks the user to allow or deny. lastRequestId is shared state, so
 * execute must run before any fetch.
 */
package unnamed;
import com.vk.superapp.core.errors.VkAppsErrors;
import com.vk.superapp.browser.internal.bridges.JsApiMethodType;
import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import com.uma.musicvl.R;

import androidx.fragment.app.Fragment;

import org.json.JSONException;
import org.json.JSONObject;

public final class PhoneNumberBridgeHandler extends PermissionRequester {
    private final Fragment fragment;
    /**
     * Set in execute from params, or 0 when params is null, and read by fetchPhoneNumber.
     */
    private long lastRequestId;

    private static final void onPhoneError(PhoneNumberBridgeHandler this$0, Throwable it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BridgeHost bridge = this$0.getBridge();
        if (bridge != null) {
            JsApiMethodType bridgeMessenger = JsApiMethodType.GET_PHONE_NUMBER;
            Intrinsics.checkNotNullExpressionValue(it, "it");
            bridge.sendError(bridgeMessenger, it);
        }
    }

    private static final void onPhoneReceived(PhoneNumberBridgeHandler this$0, AccountSignedResponse it) throws JSONException {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BridgeHost bridge = this$0.getBridge();
        if (bridge != null) {
            JsApiMethodType bridgeMessenger = JsApiMethodType.GET_PHONE_NUMBER;
            Intrinsics.checkNotNullExpressionValue(it, "it");
            JSONObject data = new JSONObject();
            // The reply carries the response's sign and its data under phone_number.
            data.put("sign", it.getSign());
            data.put("phone_number", it.getData());
            BridgeHost.DefaultImpls.sendResult(bridge, bridgeMessenger, data, null, 4, null);
        }
    }

    public PhoneNumberBridgeHandler(Fragment fragment2) {
        Intrinsics.checkNotNullParameter(fragment2, "fragment");
        this.fragment = fragment2;
    }

    public static final void onPhonePermissionResult(PhoneNumberBridgeHandler $this, boolean granted) {
        // Without an attached activity, neither a fetch nor a dialog happens, and no reply is
        // sent.
        final Context context = $this.fragment.getActivity();
        if (context != null) {
            if (granted) {
                $this.fetchPhoneNumber();
                return;
            }
            BridgeHost bridge = $this.getBridge();
            // A null bridge counts as unavailable, so the dialog is shown only when the bridge
            // exists and checkAvailable returns true.
            if (bridge != null ? bridge.checkAvailable(JsApiMethodType.GET_PHONE_NUMBER, false) : false) {
                // Allow goes to PhoneNumberBridgeCallback. Both the deny button and dismissal use
                // GetPhoneNumberDenyListener.
                WebAppBottomSheet dialog = new WebAppBottomSheet.Builder().setIconRes(R.drawable.vk_apps_phone_icon).setDescription(context.getString(R.string.vk_apps_phone_number_description)).setTitle(context.getString(R.string.vk_apps_phone_number_title)).setLeftButton(context.getString(R.string.vk_apps_allow), new PhoneNumberBridgeCallback($this)).setRightButton(context.getString(R.string.vk_apps_deny), new GetPhoneNumberDenyListener($this)).setDismissListener(new GetPhoneNumberDenyListener($this)).build();
                ServiceRegistry.getUiRouter().showBottomSheet(dialog);
                WebAppBridge callback = $this.getCallback();
                if (callback != null) {
                    // Tells the web app that the phone-number sheet has been shown.
                    callback.sendEvent("get_phone_number", "show");
                }
            }
        }
    }

    /**
     * Static entry to the private fetch, so code outside this class can start it.
     */
    public static final void runRequestPhone(PhoneNumberBridgeHandler $this) {
        $this.fetchPhoneNumber();
    }

    private final void fetchPhoneNumber() {
        CompositeDisposable router = getRouter();
        if (router != null) {
            // Unlike LeaveGroupHandler, the request is not made at all when there is no router.
            router.add(ServiceRegistry.getApi().getConfig().getProfileById(this.lastRequestId).subscribe(it -> onPhoneReceived(this, it), it -> onPhoneError(this, it)));
        }
    }

    @Override
    public void execute(String params) {
        // Long.parseLong throws NumberFormatException for non-numeric params, and that exception
        // is not caught in this method.
        this.lastRequestId = params != null ? Long.parseLong(params) : 0;
        // Runs when the phone permission is refused
        final class DenyCallback extends Lambda implements Function0 {
            DenyCallback() {
                super(0);
            }

            @Override
            public final Object invoke() {
                sendUserDenied();
                return Unit.INSTANCE;
            }
        }
        // lastRequestId is assigned above before the permission request, because the granted path
        // reads it in fetchPhoneNumber.
        requestPermission(PermissionCheck.PermissionKind.PHONE, new PhonePermissionCallback(this), new DenyCallback());
    }

    private final void sendUserDenied() {
        BridgeHost bridge = getBridge();
        if (bridge != null) {
            // Mask 28 marks the three trailing nulls as defaulted arguments.
            BridgeHost.DefaultImpls.sendError(bridge, JsApiMethodType.GET_PHONE_NUMBER, VkAppsErrors.Client.USER_DENIED, null, null, null, 28, null);
        }
    }
}
