/*
 * Handles the saved-user list loaded in AuthScreenOpenerDelegate.onStateChanged. It runs the empty
 * action or the non-empty action, then opens the auth screen when showAuth is set.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class UsersLoadedCallback extends Lambda implements Function1 {
    final Function0<Unit> $onEmpty;
    final Function0<Unit> $onNotEmpty;
    final boolean $showAuth;
    final AuthView $this_associateWith;

    UsersLoadedCallback(Function0<Unit> resultInvoker, Function0<Unit> resultInvoker2, boolean z, AuthView authView) {
        super(1);
        this.$onEmpty = resultInvoker;
        this.$onNotEmpty = resultInvoker2;
        this.$showAuth = z;
        this.$this_associateWith = authView;
    }

    @Override
    public final Object invoke(Object obj) {
        List<?> list = (List<?>) obj;
        Function0 resultInvoker;
        // A null list counts as empty. Only a list with at least one element triggers the exchange
        // action.
        if (list != null && !list.isEmpty()) {
            resultInvoker = this.$onNotEmpty;
        } else {
            resultInvoker = this.$onEmpty;
        }
        resultInvoker.invoke();
        // Runs after the chosen action, matching the delegate's fallback path when there is no
        // account provider.
        if (this.$showAuth) {
            AuthRouter.Companion.show(this.$this_associateWith, true, null, 2, null);
        }
        return Unit.INSTANCE;
    }
}
