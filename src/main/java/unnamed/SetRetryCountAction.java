/*
 * Function1 that holds an int and calls setTimeout with it on each AuthInfoProvider;
 * ProviderGroup.setTimeout uses it to push one value to every member.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SetRetryCountAction extends Lambda implements Function1 {
    final int timeout;

    SetRetryCountAction(int i) {
        super(1);
        timeout = i;
    }

    @Override
    public final Object invoke(Object obj) {
        final AuthInfoProvider authInfoProvider = (AuthInfoProvider) obj;
        Intrinsics.checkNotNullParameter(authInfoProvider, "it");
        authInfoProvider.setTimeout(timeout);
        return Unit.INSTANCE;
    }
}
