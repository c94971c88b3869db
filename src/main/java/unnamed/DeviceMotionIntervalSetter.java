/*
 * Opens the device-motion stream: the Context and a Number interval are passed to
 * SensorObservables.computeOrientation, and its observable is returned.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

final class DeviceMotionIntervalSetter extends Lambda implements Function2 {
    public static final DeviceMotionIntervalSetter INSTANCE;

    DeviceMotionIntervalSetter() {
        super(2);
    }

    @Override
    public final Object invoke(final Object receiver, final Object interval) {
        final Context context = (Context) receiver;
        // SensorStreamer supplies the interval in microseconds, so the default 1000 ms rate
        // arrives as 1000000.
        final int n = ((Number) interval).intValue();
        Intrinsics.checkNotNullParameter(context, "$this$$receiver");
        return SensorObservables.computeOrientation(context, n);
    }

    static {
        INSTANCE = new DeviceMotionIntervalSetter();
    }
}
