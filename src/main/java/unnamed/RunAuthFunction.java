/*
 * Function reference bound to an AuthFlowHandler receiver. Invoking it casts the argument to
 * Observable, rejects null and calls runAuth on that receiver. The name and descriptor strings
 * identify the target method.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

final class RunAuthFunction extends FunctionReference implements Function1 {
    RunAuthFunction(Object obj) {
        super(1, obj, AuthFlowHandler.class, "runAuth", "runAuth(Lio/reactivex/rxjava3/core/Observable;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        Observable observable = (Observable) obj;
        Intrinsics.checkNotNullParameter(observable, "p0");
        ((AuthFlowHandler) this.receiver).runAuth(observable);
        return Unit.INSTANCE;
    }
}
