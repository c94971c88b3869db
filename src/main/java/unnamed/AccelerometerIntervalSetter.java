/*
 * Opens the accelerometer sample stream: the Context receiver and a Number interval go to
 * SensorObservables.observeAccelerometer, and the resulting observable is returned to
 * SensorStreamer.startPolling.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

final class AccelerometerIntervalSetter extends Lambda implements Function2 {
    public static final AccelerometerIntervalSetter INSTANCE;

    AccelerometerIntervalSetter() {
        super(2);
    }

    @Override
    public final Object invoke(final Object receiver, final Object interval) {
        final Context context = (Context) receiver;
        // intValue drops any fraction; from startPolling the value is an Integer already in
        // microseconds, so a 50 ms rate arrives as 50000.
        final int n = ((Number) interval).intValue();
        Intrinsics.checkNotNullParameter(context, "$this$$receiver");
        return SensorObservables.observeAccelerometer(context, n);
    }

    static {
        INSTANCE = new AccelerometerIntervalSetter();
    }
}
