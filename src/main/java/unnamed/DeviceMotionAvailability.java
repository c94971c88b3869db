/*
 * Availability check for the device-motion stream: it is true only when
 * SensorObservables.hasAccelerometerAndMagneticField is true for the given Context.
 * SensorStreamer.SensorFactory.createDeviceMotion wires in the shared INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

final class DeviceMotionAvailability extends Lambda implements Function1 {
    public static final DeviceMotionAvailability INSTANCE;

    DeviceMotionAvailability() {
        super(1);
    }

    @Override
    public final Object invoke(final Object receiver) {
        final Context context = (Context) receiver;
        Intrinsics.checkNotNullParameter(context, "$this$$receiver");
        return SensorObservables.hasAccelerometerAndMagneticField(context);
    }

    static {
        INSTANCE = new DeviceMotionAvailability();
    }
}
