/*
 * One-argument callback that reports a failed request to the browser held by a
 * UsersServiceTapHandler. An ApiException3 with error code -1 is sent as a connection-lost failure
 * for RECOMMEND_APP. Any other throwable is sent as the default error for that method. It always
 * returns UnitResult.INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

final class ConnectionErrorHandler extends LambdaFunction implements Function1 {
    final UsersServiceTapHandler host;

    ConnectionErrorHandler(UsersServiceTapHandler usersServiceTapHandler) {
        super(1);
        this.host = usersServiceTapHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a Throwable makes this cast throw ClassCastException.
        Throwable throwable = (Throwable) obj;
        if (throwable instanceof ApiException3 && ((ApiException3) throwable).getErrorCode() == -1) {
            BrowserCallbacks.INSTANCE.sendFailureDefaults(this.host.getBrowser(),
                    com.vk.superapp.browser.internal.bridges.s.RECOMMEND_APP,
                    com.vk.superapp.core.errors.s.s_2.CONNECTION_LOST, null, 4, null);
        } else {
            BrowserCallbacks.INSTANCE.sendErrorDefaults(this.host.getBrowser(),
                    com.vk.superapp.browser.internal.bridges.s.RECOMMEND_APP, null, 2, null);
        }
        return UnitResult.INSTANCE;
    }
}
