/*
 * Reacts to the email-permission bottom sheet for an EmailPermissionHandler host, reading its
 * bridge, callback, permission checker and disposable container on each call. onShow and
 * onStateChange both answer the GET_EMAIL call with a user-denied error and report a "deny" event.
 * onHide checks the EMAIL permission and, on success, starts the email request through the host.
 * Each host accessor may return null, and every step that needs one is skipped when it does.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.vk.superapp.browser.internal.bridges.JsApiMethodType;
import com.vk.superapp.core.errors.VkAppsErrors;

public final class GetEmailPermissionHandler implements WebAppBottomSheet.BottomSheetListener {
    final EmailPermissionHandler host;

    GetEmailPermissionHandler(EmailPermissionHandler emailPermissionHandler) {
        this.host = emailPermissionHandler;
    }

    /**
     * Forwards a failed permission check to the page as a GET_EMAIL error; nothing is sent if the
     * host has no bridge.
     */
    private static final void onGetEmailError(EmailPermissionHandler emailPermissionHandler, Throwable th) {
        Intrinsics.checkNotNullParameter(emailPermissionHandler, "this$0");
        BridgeHost bridge = emailPermissionHandler.getBridge();
        if (bridge != null) {
            JsApiMethodType bridgeMessenger = JsApiMethodType.GET_EMAIL;
            Intrinsics.checkNotNullExpressionValue(th, "it");
            bridge.sendError(bridgeMessenger, th);
        }
    }

    /**
     * Starts the email request through the host whenever the check emits.
     */
    private static final void onEmailGranted(EmailPermissionHandler emailPermissionHandler, Boolean bool) {
        Intrinsics.checkNotNullParameter(emailPermissionHandler, "this$0");
        EmailPermissionHandler.startEmailRequest(emailPermissionHandler);
    }

    @Override
    public void onShow() {
        BridgeHost bridge = this.host.getBridge();
        if (bridge != null) {
            BridgeHost.DefaultImpls.sendError(bridge, JsApiMethodType.GET_EMAIL, VkAppsErrors.Client.USER_DENIED, null, null, null, 28, null);
        }
        WebAppBridge callback = this.host.getCallback();
        if (callback != null) {
            callback.sendEvent("get_email", "deny");
        }
    }

    @Override
    public void onHide() {
        PermissionCheck permissionsHandler = this.host.getPermissionsHandler();
        if (permissionsHandler != null) {
            io.reactivex.Single<Boolean> checkPermission = permissionsHandler.checkPermission(PermissionCheck.PermissionKind.EMAIL);
            if (checkPermission != null) {
                EmailPermissionHandler emailPermissionHandler = this.host;
                // The subscription is kept in the host's CompositeDisposable so it is disposed
                // with it. Without that container the check is never subscribed, yet the "allow"
                // event below is still sent.
                io.reactivex.disposables.CompositeDisposable router = emailPermissionHandler.getRouter();
                if (router != null) {
                    router.add(checkPermission.subscribe((io.reactivex.functions.Consumer<Boolean>) granted -> onEmailGranted(emailPermissionHandler, granted), (io.reactivex.functions.Consumer<Throwable>) th -> onGetEmailError(emailPermissionHandler, th)));
                }
                WebAppBridge callback = emailPermissionHandler.getCallback();
                if (callback != null) {
                    callback.sendEvent("get_email", "allow");
                }
            }
        }
    }

    /**
     * Same reply as onShow: a user-denied GET_EMAIL error plus a "deny" event.
     */
    @Override
    public void onStateChange() {
        BridgeHost bridge = this.host.getBridge();
        if (bridge != null) {
            BridgeHost.DefaultImpls.sendError(bridge, JsApiMethodType.GET_EMAIL, VkAppsErrors.Client.USER_DENIED, null, null, null, 28, null);
        }
        WebAppBridge callback = this.host.getCallback();
        if (callback != null) {
            callback.sendEvent("get_email", "deny");
        }
    }
}
