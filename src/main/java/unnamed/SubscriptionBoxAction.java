/*
 * A zero-argument Kotlin lambda built around an AppBrowserView, an order and a bridge handler. On
 * invoke it binds the UI router to the view's context and marks a subscription dialog as pending
 * on the view. It stores the order and handler on the view, then reports a USER_DENIED failure for
 * SHOW_SUBSCRIPTION_BOX through the view's browser, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SubscriptionBoxAction extends Lambda implements Function0 {
    final AppBrowserView owner;
    final StoreOrder session;
    final com.vk.superapp.browser.internal.bridges.s handler;

    SubscriptionBoxAction(AppBrowserView appBrowserView, StoreOrder billingProcessor, com.vk.superapp.browser.internal.bridges.s bridgeMessenger) {
        // An arity of 0 matches the Function0 interface that invoke implements.
        super(0);
        this.owner = appBrowserView;
        this.session = billingProcessor;
        this.handler = bridgeMessenger;
    }

    @Override
    public final Object invoke() {
        ServiceRegistry.getUiRouter().bindContext(this.owner.getContext());
        // The pending flag, order and handler are all stored on the view before the failure is
        // sent on the next lines.
        AppBrowserView.setSubscriptionDialogPending(this.owner, true);
        AppBrowserView.setPendingSubscription(this.owner, this.session);
        AppBrowserView.setSubscriptionHandler(this.owner, this.handler);
        BrowserCallbacks.Defaults.sendFailureDefaults(this.owner.getBrowser(), com.vk.superapp.browser.internal.bridges.s.SHOW_SUBSCRIPTION_BOX, com.vk.superapp.core.errors.s.s_2.USER_DENIED, null, 4, null);
        return Unit.INSTANCE;
    }
}
