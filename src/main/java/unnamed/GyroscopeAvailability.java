/*
 * Availability check for the gyroscope stream: it returns SensorObservables.hasGyroscope for the
 * Context. createGyroscope hands the shared INSTANCE to the streamer.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

final class GyroscopeAvailability extends Lambda implements Function1 {
    public static final GyroscopeAvailability INSTANCE;

    GyroscopeAvailability() {
        super(1);
    }

    @Override
    public final Object invoke(final Object receiver) {
        final Context context = (Context) receiver;
        Intrinsics.checkNotNullParameter(context, "$this$$receiver");
        return SensorObservables.hasGyroscope(context);
    }

    static {
        INSTANCE = new GyroscopeAvailability();
    }
}
