/*
 * Stateless shared Function1 that calls reset() on the AuthInfoProvider it receives;
 * ProviderGroup.reset hands INSTANCE to forEachProvider.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RefreshAction extends Lambda implements Function1 {
    public static final RefreshAction INSTANCE = new RefreshAction();

    RefreshAction() {
        // The arity of 1 matches the single provider argument.
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        final AuthInfoProvider authInfoProvider = (AuthInfoProvider) obj;
        Intrinsics.checkNotNullParameter(authInfoProvider, "it");
        authInfoProvider.reset();
        return Unit.INSTANCE;
    }
}
