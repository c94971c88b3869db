/*
 * Stateless singleton function handed to AuthManager.notifyCallbacks. Invoked with an
 * AuthListener, it calls onSessionUpdated with an empty ChatSource and returns Unit, and an
 * argument of any other type fails the cast.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ValidationResultSink extends Lambda implements Function1 {
    public static final ValidationResultSink INSTANCE = new ValidationResultSink();

    ValidationResultSink() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        AuthListener listener = (AuthListener) object;
        Intrinsics.checkNotNullParameter(listener, "it");
        listener.onSessionUpdated(new ChatSource.EmptySource(null));
        return Unit.INSTANCE;
    }
}
