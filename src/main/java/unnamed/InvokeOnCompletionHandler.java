/*
 * Job completion node that passes the completion Throwable to a wrapped Kotlin function.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;

final class InvokeOnCompletionHandler extends JobNode<Job> {
    private final Function1<Throwable, Unit> handler;

    public InvokeOnCompletionHandler(Job job, Function1<? super Throwable, Unit> handler) {
        super(job);
        this.handler = (Function1<Throwable, Unit>) handler;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast to Throwable, so a non-Throwable object fails here with
        // ClassCastException; null passes through to the handler.
        onError((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public void onError(Throwable th) {
        this.handler.invoke(th);
    }

    @Override
    public String toString() {
        return "InvokeOnCompletion[" + ObjectDescriptionKt.simpleClassName(this) + "@" + ObjectDescriptionKt.identityHashHex(this) + "]";
    }
}
