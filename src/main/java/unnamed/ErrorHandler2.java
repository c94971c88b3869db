/*
 * Forwards a non-null error to the optional handler; the volatile field is read once, so the null
 * check and the call use the same handler.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorHandler2 {

    private volatile Function1<? super Throwable, Unit> handler;

    public final void onError(Throwable t) {
        Intrinsics.checkNotNullParameter(t, "error");
        Function1<? super Throwable, Unit> h = this.handler;
        if (h != null)
            h.invoke(t);
    }
}
