/*
 * Declares the callbacks a browser host exposes: back handling, navigation, lifecycle steps
 * (pause, restore, activity results, release), bridge events sent through a BridgeMessenger, and
 * view creation. The nested Defaults helpers emulate omitted trailing arguments. A bit mask marks
 * which arguments to replace with their default, and each helper then calls the matching interface
 * method. Callers can therefore leave out failure details, the error, or the background flag.
 */
package unnamed;

import kotlin.Pair;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;
import java.util.Map;

import com.vk.superapp.browser.internal.bridges.BridgeMessenger;
import com.vk.superapp.core.errors.BridgeErrors;

import org.json.JSONObject;

public interface BrowserCallbacks {
    boolean canGoBack();

    void dispatchEvent(BridgeMethod bridgeMethod, ChainBuilder chainBuilder);

    boolean interceptBack(boolean z);

    boolean checkForBackgroundWork(BridgeMessenger bridgeMessenger, boolean z);

    String getCurrentUrl();

    boolean isPermissionGranted(int i);

    String resolveTitle(BridgeMethod bridgeMethod);

    boolean checkBackgroundState(AuthProvider authProvider, boolean z);

    WebViewHost getState();

    void onActivityResult(int requestCode, boolean isSuccessful, Intent data);

    void onBridgeAttached(BridgeMessenger bridgeMessenger);

    void onPageUpdate(BridgeMethod bridgeMethod, NavigationCommand navigationCommand);

    void onRestoreState(Bundle state);

    void onNewIntent(boolean isMainFrame, Intent intent);

    void pause();

    void navigate(String url, boolean isExternal, Map<String, String> headers);

    void resumeBackgroundWork();

    void sendAppEvent(AppMessage appMessage, JSONObject eventData);

    void sendEvent(BridgeMessenger bridgeMessenger, JSONObject eventData);

    void sendNamedEvent(BridgeMessenger bridgeMessenger, String bridgeId, JSONObject eventData);

    void sendErrorEvent(BridgeMessenger bridgeMessenger, Throwable error);

    /**
     * details may be null, which is what sendFailureDefaults passes when the pair is marked as
     * omitted.
     */
    void sendFailureEvent(BridgeMessenger bridgeMessenger, BridgeErrors.ErrorType errorType, Pair<String, ?> details);

    void sendCallbackEvent(BridgeMessenger bridgeMessenger, JSONObject eventData);

    void sendInternalEvent(AppMessage appMessage, JSONObject eventData);

    String getSessionId(BridgeMessenger bridgeMessenger);

    void release();

    void setCustomTitle(String str);

    void renderItems(AdvertisementData advertisementData, List<? extends AdType> list);

    View createView(FrameLayout frameLayout, Bundle bundle, AppBrowserView.BrowserPresenter browserPresenter);

    public static final class Defaults {

        /**
         * Mask bit 4 marks the third argument as omitted, so pair becomes null. For example, mask
         * 4 with any pair sends sendFailureEvent(messenger, type, null). Any non-null obj is
         * rejected with UnsupportedOperationException before any call is made.
         */
        public static void sendFailureDefaults(BrowserCallbacks browserCallbacks, BridgeMessenger bridgeMessenger, BridgeErrors.ErrorType errorType, Pair pair, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendFailureEvent");
            }
            if ((i & 4) != 0) {
                pair = null;
            }
            browserCallbacks.sendFailureEvent(bridgeMessenger, errorType, pair);
        }

        /**
         * Mask bit 2 marks the Throwable as omitted and replaces it with null. Mask 0 forwards th
         * as given.
         */
        public static void sendErrorDefaults(BrowserCallbacks browserCallbacks, BridgeMessenger bridgeMessenger, Throwable th, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendFailureEvent");
            }
            if ((i & 2) != 0) {
                th = null;
            }
            browserCallbacks.sendErrorEvent(bridgeMessenger, th);
        }

        /**
         * When mask bit 2 is set, the flag defaults to true. So mask 2 with z false still calls
         * checkForBackgroundWork(messenger, true), while mask 0 keeps z false.
         */
        public static boolean resumeBackgroundDefaults(BrowserCallbacks browserCallbacks, BridgeMessenger bridgeMessenger, boolean z, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkForBackgroundWork");
            }
            if ((i & 2) != 0) {
                z = true;
            }
            return browserCallbacks.checkForBackgroundWork(bridgeMessenger, z);
        }

        /**
         * Uses the same bit-2 default of true as resumeBackgroundDefaults, but forwards the
         * AuthProvider to checkBackgroundState.
         */
        public static boolean checkBackgroundDefaults(BrowserCallbacks browserCallbacks, AuthProvider authProvider, boolean z, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkForBackgroundWork");
            }
            if ((i & 2) != 0) {
                z = true;
            }
            return browserCallbacks.checkBackgroundState(authProvider, z);
        }
    }
}
