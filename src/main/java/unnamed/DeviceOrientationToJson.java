/*
 * Turns one device-motion sample, typed here as a View, into a JSONObject with keys alpha, beta
 * and gamma; SensorStreamer sends it as the device-motion change event.
 */
package unnamed;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

final class DeviceOrientationToJson extends Lambda implements Function1 {
    public static final DeviceOrientationToJson INSTANCE;

    DeviceOrientationToJson() {
        super(1);
    }

    @Override
    public final Object invoke(final Object receiver) {
        try {
            final View vector3 = (View) receiver;
            Intrinsics.checkNotNullParameter((Object) vector3, "$this$$receiver");
            final JSONObject jsonObject = new JSONObject();
            // The three angles come from getX, getY and getZ in that order, so alpha carries the x
            // value.
            jsonObject.put("alpha", (Object) vector3.getX());
            jsonObject.put("beta", (Object) vector3.getY());
            jsonObject.put("gamma", (Object) vector3.getZ());
            return jsonObject;
        } catch (Throwable t) {
            // The checked JSONException that put declares is rethrown unchanged, not wrapped.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        INSTANCE = new DeviceOrientationToJson();
    }
}
