/*
 * Zero-argument function that returns the access token of the default auth holder, reading it
 * again on each call rather than caching it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AuthValueProvider extends Lambda implements Function0 {
    public static final AuthValueProvider INSTANCE = new AuthValueProvider();

    AuthValueProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return AuthHolder.AuthHolderDefaults.getAuthDefault(ServiceRegistry.getAuth(), null, 1, null).getAccessToken();
    }
}
