/*
 * Supplies the log header's user entry: a one-item list that pairs UID_USER: with the current auth
 * user id as text, read again on every call.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UserIdProvider extends Lambda implements Function0 {
    public static final UserIdProvider instance = new UserIdProvider();

    UserIdProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return CollectionsKt.listOf(kotlin.TuplesKt.to("UID_USER:", AuthHolder.AuthHolderDefaults.getAuthDefault(ServiceRegistry.getAuth(), null, 1, null).getUserId().toString()));
    }
}
