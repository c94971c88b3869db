/*
 * A stateless zero-argument Kotlin function whose invoke runs an empty body and returns Unit,
 * shared through one static instance.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Default startSync callback when the caller passes none.
 */
final class StartSyncNoOp extends Lambda implements Function0 {
    public static final StartSyncNoOp INSTANCE = new StartSyncNoOp();

    StartSyncNoOp() {
        // Arity 0 for the Lambda base.
        super(0);
    }

    @Override
    public Object invoke() {
        invokeBody();
        return Unit.INSTANCE;
    }

    public final void invokeBody() {
        return;
    }
}
