/*
 * One-argument Kotlin lambda that, given exchange login data, takes the account provider from
 * ServiceLocator and passes the owner's user id and session info, together with the data's name,
 * avatar and exchange token, to the provider's canSwitchTo; its result is not used.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TrackEventCallback extends Lambda implements Function1 {
    final ExchangeLoginHandler owner;

    TrackEventCallback(ExchangeLoginHandler handler) {
        super(1);
        this.owner = handler;
    }

    @Override
    public final Object invoke(Object obj) {
        VkAuthExchangeLoginData vkAuthExchangeLoginData = (VkAuthExchangeLoginData) obj;
        Intrinsics.checkNotNullParameter(vkAuthExchangeLoginData, "it");
        AccountProvider accountProvider = ServiceLocator.INSTANCE.getAccountProvider();
        // With no provider available the callback does nothing and still returns Unit.
        if (accountProvider != null) {
            accountProvider.canSwitchTo(ExchangeLoginHandler.getUserId(this.owner), ExchangeLoginHandler.getSessionInfo(this.owner), vkAuthExchangeLoginData.getName(), vkAuthExchangeLoginData.getAvatar(), vkAuthExchangeLoginData.getExchangeToken());
        }
        return Unit.INSTANCE;
    }
}
