/*
 * Wraps a presenter as a one-argument Kotlin function reference to runAuth. invoke casts its
 * argument to an Observable, null-checks it, subscribes it through AskPasswordPresenter.runAuth on
 * the stored receiver and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class AskPasswordRunAuthFunction extends FunctionReferenceImpl implements Function1 {

    AskPasswordRunAuthFunction(Object obj) {
        super(1, obj, AskPasswordPresenter.class, "runAuth", "runAuth(Lio/reactivex/rxjava3/core/Observable;)V", 0);
    }

    public Object invoke(Object obj) {
        Observable single = (Observable) obj;
        
        Intrinsics.checkNotNullParameter(single, "p0");
        AskPasswordPresenter.runAuth((AskPasswordPresenter) receiver, single);
        
        return Unit.INSTANCE;
    }
}
