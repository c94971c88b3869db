/*
 * Exposes Android sensors as Observables of three-float View values. observeSensorEvents finds the
 * SensorManager and, when there is one, creates a stream whose setup in observeSensorChanges
 * registers a listener, maps matching events, emits non-null results and unregisters on disposal;
 * that stream is then throttled. observeVector3 supplies a mapper over the first three event
 * values for the accelerometer (type 1), magnetic field (type 2) and gyroscope (type 4).
 * observeOrientation combines the accelerometer and magnetic field streams into angles.
 */
package unnamed;
import io.reactivex.functions.BiFunction;
import android.view.View;
import io.reactivex.disposables.Disposables;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.concurrent.TimeUnit;

public final class SensorObservables {

    /**
     * windowDuration is used twice: as the sampling period in microseconds given to
     * registerListener, and as the throttle window, also in microseconds. For example, 20000 asks
     * for readings about every 20 ms and throttles the output over 20 ms windows.
     */
    private static <D> Observable<D> observeSensorEvents(Context context, int sensorType, int windowDuration, Function1<? super SensorEvent, ? extends D> mapper) {
        Object systemService = context.getSystemService("sensor");
        // A service of any other type, or none at all, is treated as absent.
        if (!(systemService instanceof SensorManager)) {
            systemService = null;
        }
        SensorManager sensorManager = (SensorManager) systemService;
        Observable throttleLatest;
        if (sensorManager == null) {
            // Without a sensor manager, an empty Observable is returned and no listener is
            // registered.
            throttleLatest = Observable.empty();
            Intrinsics.checkExpressionValueIsNotNull(throttleLatest, "empty()");
            return throttleLatest;
        }
        Observable source = Observable.create(cancellable -> observeSensorChanges(sensorManager, sensorType, windowDuration, mapper, cancellable), BackpressureMode.MISSING);
        Intrinsics.checkExpressionValueIsNotNull(source, "source");
        throttleLatest = source.throttleLatest(windowDuration, TimeUnit.MICROSECONDS);
        Intrinsics.checkExpressionValueIsNotNull(throttleLatest, "throttleLatest(windowDuration, unit)");
        return (Observable<D>) throttleLatest;
    }

    private static final void unregisterSensorListener(SensorManager sensorManager, SensorEventListener sensorEventListener) {
        sensorManager.unregisterListener(sensorEventListener);
    }

    /**
     * Only events whose sensor type equals sensorType reach the mapper, and a null mapper result
     * is skipped, so malformed events produce no emission instead of a null item.
     */
    private static final void observeSensorChanges(SensorManager sensorManager, int sensorType, int windowDuration, Function1 mapper, CancellableFuture cancellable) {
        Intrinsics.checkParameterIsNotNull(sensorManager, "$sensorManager");
        Intrinsics.checkParameterIsNotNull(mapper, "$mapper");
        SensorEventListener sensorEventListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                Sensor sensor;
                if (event != null && (sensor = event.sensor) != null && sensor.getType() == sensorType) {
                    Object invoked = mapper.invoke(event);
                    if (invoked != null) {
                        cancellable.complete(invoked);
                    }
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        // Registration is skipped when the subscriber has already cancelled. The unregistering
        // disposal action is attached either way.
        if (!cancellable.isCancelled()) {
            sensorManager.registerListener(sensorEventListener, sensorManager.getDefaultSensor(sensorType), windowDuration);
        }
        cancellable.setDisposable(Disposables.fromAction(() -> unregisterSensorListener(sensorManager, sensorEventListener)));
    }

    public static final Observable<View> observeMagneticField(Context $this$observeMagneticField, int windowDuration) {
        Intrinsics.checkParameterIsNotNull($this$observeMagneticField, "<this>");
        return observeVector3($this$observeMagneticField, windowDuration, 2, MagneticFieldVectorFactory.INSTANCE);
    }

    public static final Observable<View> observeOrientation(Context $this$observeOrientation, int windowDuration) {
        Intrinsics.checkParameterIsNotNull($this$observeOrientation, "<this>");
        // Scratch buffers for one observeOrientation stream: nine floats for the 3x3 rotation
        // matrix and three for the angles. Every combination overwrites them.
        float[] orientation = new float[3];
        float[] rotationMatrix = new float[9];
        // Each combined result pairs the latest accelerometer vector with the latest magnetic
        // field vector, and both are sampled with the same windowDuration.
        Observable combineLatest = Observable.combineLatest(observeAccelerometer($this$observeOrientation, windowDuration),
                observeMagneticField($this$observeOrientation, windowDuration), getComputeOrientation(rotationMatrix, orientation));
        Intrinsics.checkExpressionValueIsNotNull(combineLatest, "combineLatest(observeAcc\u2026trength(delay), combiner)");
        // The combined output is throttled with the same window as its inputs.
        Observable throttleLatest = combineLatest.throttleLatest(windowDuration, TimeUnit.MICROSECONDS);
        Intrinsics.checkExpressionValueIsNotNull(throttleLatest, "throttleLatest(windowDuration, unit)");
        return throttleLatest;
    }

    // Turns an accelerometer and a magnetic field reading into azimuth, pitch and roll.
    private static BiFunction<View, View, View> getComputeOrientation(float[] rotationMatrix, float[] orientation) {
        // Both arrays are reused on every call, so calls must not overlap. The returned View
        // copies the three values, which are in radians.
        return (gravity, geomagnetic) -> {
            // Passing null skips the inclination matrix, because getOrientation needs only the
            // rotation matrix.
            SensorManager.getRotationMatrix(rotationMatrix, null, gravity.toArray(), geomagnetic.toArray());
            // getOrientation writes azimuth, pitch and roll into orientation[0], [1] and [2].
            SensorManager.getOrientation(rotationMatrix, orientation);
            return new View(orientation[0], orientation[1], orientation[2]);
        };
    }

    public static final Observable<View> observeAccelerometer(Context $this$observeAccelerometer, int windowDuration) {
        Intrinsics.checkParameterIsNotNull($this$observeAccelerometer, "<this>");
        return observeVector3($this$observeAccelerometer, windowDuration, 1, AccelerometerVectorFactory.INSTANCE);
    }

    public static final boolean hasAccelerometer(Context $this$hasAccelerometer) {
        Intrinsics.checkParameterIsNotNull($this$hasAccelerometer, "<this>");
        return hasSensor($this$hasAccelerometer, 1);
    }

    public static final boolean hasGyroscope(Context $this$hasGyroscope) {
        Intrinsics.checkParameterIsNotNull($this$hasGyroscope, "<this>");
        return hasSensor($this$hasGyroscope, 4);
    }

    public static final boolean hasAccelerometerAndMagneticField(Context $this$hasAccelerometerAndMagneticField) {
        Intrinsics.checkParameterIsNotNull($this$hasAccelerometerAndMagneticField, "<this>");
        // Short-circuits: the magnetic field is checked only when an accelerometer exists, and
        // observeOrientation combines both.
        return hasSensor($this$hasAccelerometerAndMagneticField, 1) && hasSensor($this$hasAccelerometerAndMagneticField, 2);
    }

    /**
     * True only when the sensor service is a SensorManager that reports a default sensor of the
     * given type. A missing service gives false.
     */
    private static final boolean hasSensor(Context $this$hasSensor, int sensorType) {
        Object systemService = $this$hasSensor.getSystemService("sensor");
        if (!(systemService instanceof SensorManager)) {
            systemService = null;
        }
        SensorManager sensorManager = (SensorManager) systemService;
        return sensorManager != null && sensorManager.getDefaultSensor(sensorType) != null;
    }

    public static final Observable<View> observeGyroscope(Context $this$observeGyroscope, int windowDuration) {
        Intrinsics.checkParameterIsNotNull($this$observeGyroscope, "<this>");
        return observeVector3($this$observeGyroscope, windowDuration, 4, GyroscopeVectorFactory.INSTANCE);
    }

    /**
     * Events with null values or fewer than three entries map to null, and observeSensorChanges
     * drops them. Otherwise values[0], [1] and [2] are boxed as Floats and handed to the factory,
     * which builds the View.
     */
    private static Observable<View> observeVector3(Context $receiver, int windowDuration, int sensorType, Function3<? super Float, ? super Float, ? super Float, View> function) {
        return observeSensorEvents($receiver, sensorType, windowDuration, new Function1<SensorEvent, View>() {
            @Override
            public View invoke(SensorEvent event) {
                View vector;
                Intrinsics.checkParameterIsNotNull(event, "event");
                float[] values = event.values;
                if (values == null || values.length < 3) {
                    vector = null;
                } else {
                    vector = (View) function.invoke(Float.valueOf(values[0]),
                            Float.valueOf(values[1]),
                            Float.valueOf(values[2]));
                }
                return vector;
            }
        });
    }
}
