/*
 * A no-argument function object that sends a user-denied failure for the subscription-box bridge
 * call to the app browser, then runs the stored callback. The failure is sent before the callback
 * runs, and invoke always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.vk.superapp.browser.internal.bridges.BridgeMessenger;
import com.vk.superapp.core.errors.BridgeErrors;

final class ShowSubscriptionDeniedAction extends Lambda implements Function0<Unit> {

    final Callback<Unit> callback;
    final AppBrowserView browser;

    ShowSubscriptionDeniedAction(
            AppBrowserView browser,
            Callback<Unit> callback) {

        super(0);

        this.browser = browser;
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        BrowserCallbacks.Defaults.sendFailureDefaults(
                browser.getBrowser(),
                BridgeMessenger.SHOW_SUBSCRIPTION_BOX,
                BridgeErrors.ErrorType.USER_DENIED,
                null,
                4,
                null);

        callback.invoke();

        return Unit.INSTANCE;
    }
}
