/*
 * A singleton one-argument lambda that casts its argument to Throwable, throws if it is null, logs
 * it through AppLogger2.errorCause and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ThrowableReporter extends Lambda implements kp1 {

    public static final ThrowableReporter INSTANCE = new ThrowableReporter();

    ThrowableReporter() {

        super(1);
    }

    @Override
    public final Object invoke(Object obj) {

        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(th, "throwable");
        AppLogger2.INSTANCE.errorCause(th);
        return Unit.INSTANCE;
    }
}
