/*
 * Availability check for the accelerometer stream: given an Android Context, it returns the
 * Boolean from SensorObservables.hasAccelerometer.
 * SensorStreamer.SensorFactory.createAccelerometer hands the shared INSTANCE to the streamer as
 * its availability check.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

final class AccelerometerAvailability extends Lambda implements Function1 {
    public static final AccelerometerAvailability INSTANCE;

    AccelerometerAvailability() {
        super(1);
    }

    @Override
    public final Object invoke(final Object receiver) {
        final Context context = (Context) receiver;
        // A null context fails here, before any sensor lookup.
        Intrinsics.checkNotNullParameter(context, "$this$$receiver");
        return SensorObservables.hasAccelerometer(context);
    }

    static {
        INSTANCE = new AccelerometerAvailability();
    }
}
