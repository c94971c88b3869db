/*
 * Function1 that holds a string and passes it to setAccountName on each AuthInfoProvider it gets;
 * ProviderGroup.setAccountName builds one per call and sends it through forEachProvider.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SetApiVersionAction extends Lambda implements Function1 {
    final String apiVersion;

    SetApiVersionAction(String str) {
        super(1);
        apiVersion = str;
    }

    @Override
    public final Object invoke(Object obj) {
        final AuthInfoProvider authInfoProvider = (AuthInfoProvider) obj;
        Intrinsics.checkNotNullParameter(authInfoProvider, "it");
        authInfoProvider.setAccountName(apiVersion);
        return Unit.INSTANCE;
    }
}
