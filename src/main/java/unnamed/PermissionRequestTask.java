/*
 * Handles the three outcomes of a confirmation prompt for an app permission request and reports
 * each one back to the browser as a SHOW_REQUEST_BOX event. Confirming calls the apps API's
 * requestPermission with the request's app id, the user id, appId and scope, wrapped by
 * withProgress. It then sends either success or an error event. Cancelling sends a USER_DENIED
 * failure. The resolved flag stops a dismiss that follows confirm or cancel from sending a second
 * denial.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class PermissionRequestTask implements AppNavigator.ConfirmListener {

        final AppBrowserView bridge;
        final AppInfo2 request;
        final TrackItem authContext;
        final String appId;
        final String scope;

        /**
         * Set first in onConfirm and onCancel, so that onDismiss can tell whether the prompt has
         * already been answered.
         */
        private boolean resolved;

        PermissionRequestTask(
            AppBrowserView bridge,
            AppInfo2 request,
            TrackItem authContext,
            String appId,
            String scope
        ) {
            this.bridge = bridge;
            this.request = request;
            this.authContext = authContext;
            this.appId = appId;
            this.scope = scope;
        }

        @Override
        public void onConfirm() {
            resolved = true;

            bridge.getStoryBoxRouter().add(
                RxUtils.withProgress(
                    ServiceRegistry.getApi().getAppsApi().requestPermission(
                        request.getAppId(),
                        authContext.getUserId(),
                        appId,
                        scope
                    ),
                    bridge.getContext(),
                    0L,
                    null,
                    6,
                    null
                ).subscribe(
                    b -> onPermissionGranted(bridge, b),
                    e -> onPermissionFailed(bridge, e)
                )
            );
        }

        @Override
        public void onCancel() {
            resolved = true;
            BrowserCallbacks.Defaults.sendFailureDefaults(
                bridge.getBrowser(),
                com.vk.superapp.browser.internal.bridges.s.SHOW_REQUEST_BOX,
                com.vk.superapp.core.errors.s.s_2.USER_DENIED,
                null,
                4,
                null
            );
        }

        @Override
        public void onDismiss() {
            // Only an unanswered prompt is reported as denied here; a dismiss after confirm or
            // cancel sends nothing.
            if (!resolved) {
                BrowserCallbacks.Defaults.sendFailureDefaults(
                    bridge.getBrowser(),
                    com.vk.superapp.browser.internal.bridges.s.SHOW_REQUEST_BOX,
                    com.vk.superapp.core.errors.s.s_2.USER_DENIED,
                    null,
                    4,
                    null
                );
            }
        }

        /**
         * The granted value is not read, so any successful response is reported as success true.
         */
        private static final void onPermissionGranted(AppBrowserView bridge, Boolean granted) throws JSONException {
            JSONObject result = (new JSONObject()).put("success", true);
            BrowserCallbacks browser = bridge.getBrowser();
            com.vk.superapp.browser.internal.bridges.s method = com.vk.superapp.browser.internal.bridges.s.SHOW_REQUEST_BOX;
            browser.sendCallbackEvent(method, result);
        }

        /**
         * A failed request is reported through sendEvent rather than sendCallbackEvent, carrying
         * the throwable in the error payload.
         */
        private static final void onPermissionFailed(AppBrowserView bridge, Throwable e) {
            BrowserCallbacks browser = bridge.getBrowser();
            com.vk.superapp.browser.internal.bridges.s method = com.vk.superapp.browser.internal.bridges.s.SHOW_REQUEST_BOX;
            com.vk.superapp.core.errors.s errors = com.vk.superapp.core.errors.s.s_4;
            browser.sendEvent(method, com.vk.superapp.core.errors.s.b(errors, e, null, null, 6, null));
        }
  }
