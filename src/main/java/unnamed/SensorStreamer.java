/*
 * Streams one device sensor to a web bridge. A SensorFactory method picks the start, stop and
 * change events plus three functions: an availability check, a source that opens a sample
 * observable for a context and interval, and a mapper to JSON. start validates the request, opens
 * the source and replies on the start event; each sample is then mapped and sent as a change
 * event. stopAndNotify and stopQuietly both dispose the subscription, and only stopAndNotify
 * replies. start and both stop methods run through MainThreadRunner2, so the subscription field is
 * changed from the main thread.
 */
package unnamed;
import android.view.View;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import org.json.JSONObject;

public final class SensorStreamer<D> {
    public static final SensorFactory Companion = new SensorFactory(null);
    private final BridgeHost bridge;
    private final com.vk.superapp.browser.internal.bridges.s startEvent;
    private final com.vk.superapp.browser.internal.bridges.s stopEvent;
    private final AppMessage changeEvent;
    private final Function1<Context, Boolean> availabilityCheck;
    private final Function2<Context, Integer, Observable2<D>> sensorSource;
    private final Function1<D, JSONObject> toJsonMapper;
    /**
     * Null when no stream is running; holds at most one live subscription, replaced by each
     * successful start.
     */
    private Disposable subscription;

    private SensorStreamer(BridgeHost bridge, com.vk.superapp.browser.internal.bridges.s startEvent, com.vk.superapp.browser.internal.bridges.s stopEvent, AppMessage changeEvent, Function1<? super Context, Boolean> availabilityCheck, Function2<? super Context, ? super Integer, ? extends Observable2<D>> sensorSource, Function1<? super D, ? extends JSONObject> toJsonMapper) {
        this.bridge = bridge;
        this.startEvent = startEvent;
        this.stopEvent = stopEvent;
        this.changeEvent = changeEvent;
        this.availabilityCheck = (Function1<Context, Boolean>) availabilityCheck;
        this.sensorSource = (Function2<Context, Integer, Observable2<D>>) (Function2) sensorSource;
        this.toJsonMapper = (Function1<D, JSONObject>) toJsonMapper;
    }

    public SensorStreamer(BridgeHost bridge, com.vk.superapp.browser.internal.bridges.s startEvent, com.vk.superapp.browser.internal.bridges.s stopEvent, AppMessage changeEvent, Function1 availabilityCheck, Function2 sensorSource, Function1 toJsonMapper, DefaultConstructorMarker marker) {
        this(bridge, startEvent, stopEvent, changeEvent, availabilityCheck, sensorSource, toJsonMapper);
    }

    private static void ignoreError(final Throwable t) {
    }

    /**
     * Expects an already validated rate and is called only from start's main-thread block. Samples
     * are shared and moved to the main thread, and each one is mapped and sent as a change event
     * in doOnNext; the subscriber's own value and error handlers do nothing.
     */
    private void startPolling(final Context context, final int n) throws IllegalStateException {
        // The refresh rate comes in milliseconds, the sensor source expects microseconds
        final Disposable subscription = this.sensorSource.invoke(context, n * 1000).share().observeOn(SchedulersHelper.mainThread()).doOnNext(o -> emitJson(this, o)).subscribe(o -> onValue(o), error -> ignoreError(error));
        // The new subscription is made before the old one is disposed, so a second start replaces
        // the running stream instead of adding a parallel one.
        final Disposable subscription2 = this.subscription;
        if (subscription2 != null) {
            subscription2.dispose();
        }
        this.subscription = subscription;
    }

    /**
     * Runs on the main thread for each sample; the mapper output goes out under changeEvent, so an
     * accelerometer sample is sent as an object with x, y and z.
     */
    private static void emitJson(final SensorStreamer sensorStreamer, final Object o) {
        final JSONObject jsonObject = (JSONObject) sensorStreamer.toJsonMapper.invoke(o);
        sensorStreamer.bridge.sendEvent(sensorStreamer.changeEvent, jsonObject);
    }

    private static void onValue(final Object o) {
    }

    public void start(final String s) {
        MainThreadRunner2.runOnMainThread(null, () -> {
            try {
                final Context context = this.bridge.getContext();
                // A missing context throws here, and the catch below reports it on the start event
                // through handleError.
                if (context == null) {
                    throw new IllegalStateException("The bridge has no context");
                }
                else if (!this.availabilityCheck.invoke(context)) {
                    // An unavailable sensor gets an UNSUPPORTED_PLATFORM error reply, and no
                    // stream is opened.
                    BridgeResponder.INSTANCE.sendError(this.bridge, this.startEvent, com.vk.superapp.core.errors.s.s_2.UNSUPPORTED_PLATFORM, null, null, null, 28, null);
                }
                else {
                    Integer refreshRate;
                    if (s != null) {
                        // A null request means no refresh_rate; malformed JSON throws
                        // JSONException, which the catch reports through handleError.
                        refreshRate = JsonUtilsKt.optIntegerOrNull(new JSONObject(s), "refresh_rate");
                    }
                    else {
                        refreshRate = null;
                    }
                    // An absent rate defaults to 1000 ms; a present rate must pass
                    // isValidRefreshRate, so 20 and 1000 go through while 19 or 1001 get
                    // INVALID_PARAMS.
                    if (refreshRate == null || SensorFactory.isValidRefreshRate(Companion, refreshRate)) {
                        this.startPolling(context, (refreshRate != null) ? refreshRate : 1000);
                        // The success reply is sent only after startPolling returns, so a failure
                        // there is reported through handleError instead.
                        BridgeResponder.INSTANCE.sendResult(this.bridge, this.startEvent, SuccessResponse.INSTANCE.toJson(), null, 4, null);
                    }
                    else {
                        BridgeResponder.INSTANCE.sendError(this.bridge, this.startEvent, com.vk.superapp.core.errors.s.s_2.INVALID_PARAMS, null, null, null, 28, null);
                    }
                }
            }
            catch (Throwable t) {
                this.bridge.handleError(this.startEvent, t);
            }
            return Unit.INSTANCE;
        }, 1, null);
    }

    public void stopAndNotify() {
        MainThreadRunner2.runOnMainThread(null, () -> {
            try {
                // With no stream running, unsubscribe only clears a field that is already null,
                // and the success reply is still sent.
                this.unsubscribe();
                BridgeResponder.INSTANCE.sendResult(this.bridge, this.stopEvent, SuccessResponse.INSTANCE.toJson(), null, 4, null);
            }
            catch (Throwable t) {
                this.bridge.handleError(this.stopEvent, t);
            }
            return Unit.INSTANCE;
        }, 1, null);
    }

    public void stopQuietly() {
        MainThreadRunner2.runOnMainThread(null, () -> {
            // Same teardown as stopAndNotify, with no reply on the stop event.
            this.unsubscribe();
            return Unit.INSTANCE;
        }, 1, null);
    }

    private final void unsubscribe() {
        final Disposable subscription = this.subscription;
        if (subscription != null) {
            subscription.dispose();
        }
        // Clearing the field marks the streamer as idle, so a repeat call does nothing more.
        this.subscription = null;
    }

    public static final class SensorFactory {
        private SensorFactory() {
        }

        public SensorFactory(DefaultConstructorMarker marker) {
            this();
        }

        // Accepted refresh rates are 20..1000 ms
        public static final boolean isValidRefreshRate(final SensorFactory factory, final int refreshRate) {
            return 20 <= refreshRate && refreshRate < 1001;
        }

        /**
         * Device motion uses the combined accelerometer and magnetic field check, the orientation
         * source, and alpha, beta and gamma JSON keys.
         */
        public final SensorStreamer<View> createDeviceMotion(final BridgeHost bridgeHost) {
            Intrinsics.checkNotNullParameter(bridgeHost, "bridge");
            return new SensorStreamer<>(bridgeHost, com.vk.superapp.browser.internal.bridges.s.DEVICE_MOTION_START, com.vk.superapp.browser.internal.bridges.s.DEVICE_MOTION_STOP, AppMessage.DEVICE_MOTION_CHANGED, (Function1) DeviceMotionAvailability.INSTANCE, (Function2) DeviceMotionIntervalSetter.INSTANCE, (Function1) DeviceOrientationToJson.INSTANCE, (DefaultConstructorMarker) null);
        }

        public final SensorStreamer<View> createGyroscope(final BridgeHost bridgeHost) {
            Intrinsics.checkNotNullParameter(bridgeHost, "bridge");
            return new SensorStreamer<>(bridgeHost, com.vk.superapp.browser.internal.bridges.s.GYROSCOPE_START, com.vk.superapp.browser.internal.bridges.s.GYROSCOPE_STOP, AppMessage.GYROSCOPE_CHANGED, (Function1) GyroscopeAvailability.INSTANCE, (Function2) GyroscopeIntervalSetter.INSTANCE, (Function1) GyroscopeToJson.INSTANCE, (DefaultConstructorMarker) null);
        }

        public final SensorStreamer<View> createAccelerometer(final BridgeHost bridgeHost) {
            Intrinsics.checkNotNullParameter(bridgeHost, "bridge");
            return new SensorStreamer<>(bridgeHost, com.vk.superapp.browser.internal.bridges.s.ACCELEROMETER_START, com.vk.superapp.browser.internal.bridges.s.ACCELEROMETER_STOP, AppMessage.ACCELEROMETER_CHANGED, (Function1) AccelerometerAvailability.INSTANCE, (Function2) AccelerometerIntervalSetter.INSTANCE, (Function1) AccelerometerToJson.INSTANCE, (DefaultConstructorMarker) null);
        }
    }
}
