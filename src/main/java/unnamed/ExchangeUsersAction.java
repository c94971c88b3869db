/*
 * A zero-argument Kotlin function that AuthScreenOpenerDelegate runs when saved users exist. It
 * logs, starts the exchange in AuthFlowRouter, notifies the listener if there is one, and opens
 * the password screen.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ExchangeUsersAction extends Lambda implements Function0 {
    final AuthLibListener $listener;
    final AuthView $this_associateWith;

    ExchangeUsersAction(AuthLibListener authLibListener, AuthView authView) {
        super(0);
        this.$listener = authLibListener;
        this.$this_associateWith = authView;
    }

    public final void exchangeUsers() {
        VkLogger vkLogger = VkLogger.INSTANCE;
        vkLogger.logDebug(AuthScreenOpenerDelegate.getCompanionLogTag() + " open exchange users");
        AuthFlowRouter.instance.startExchange();
        AuthLibListener authLibListener = this.$listener;
        // The listener can be null, because it comes from the service locator. The password screen
        // still opens without it.
        if (authLibListener != null) {
            authLibListener.onExchange();
        }
        this.$this_associateWith.showPasswordScreen();
    }

    @Override
    public final Object invoke() {
        exchangeUsers();
        // Returns Unit, as Function0 requires an Object result.
        return Unit.INSTANCE;
    }
}
