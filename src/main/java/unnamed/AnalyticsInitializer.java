/*
 * Starts an analytics SDK and ties its session reporting to the app moving between foreground and
 * background. init hands the work to a shared executor. There, initSdk builds one SdkParams from
 * the channel, package name, numeric app id, device id and a token provider, starts the SDK
 * initializer, and then registers a lifecycle dispatcher with an observer. SessionCallbacks keeps
 * a single flag so that session start and end callbacks alternate, however many lifecycle events
 * arrive.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Application;

import java.util.concurrent.Executor;

public final class AnalyticsInitializer {
    public static final AnalyticsInitializer INSTANCE = new AnalyticsInitializer();

    private AnalyticsInitializer() {
    }

    public final void init(final Application appContext, final ModuleConfig.AppInfo appInfo) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        // Setup runs through the executor, so init returns without waiting, and any failure in
        // initSdk surfaces on the executor's thread rather than the caller's.
        Executor executor = MusicAppConfig.INSTANCE.getExecutor();
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                AnalyticsInitializer.initSdk(appContext, appInfo);
            }
        };
        executor.execute(runnable);
    }

    private static final void initSdk(Application appContext, ModuleConfig.AppInfo appInfo) {
        Intrinsics.checkNotNullParameter(appContext, "$appContext");
        Intrinsics.checkNotNullParameter(appInfo, "$appInfo");
        String channelName = SuperappSdk.INSTANCE.getChannel();
        String packageName = appContext.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "appContext.packageName");
        // The app id must be a decimal integer string: "51" gives 51, while a non-numeric id
        // throws NumberFormatException and stops the rest of setup.
        int serviceId = Integer.parseInt(appInfo.getAppId());
        String deviceId = DeviceIdHelper.INSTANCE.getDeviceId(appContext);
        SdkParams sdkParams = new SdkParams(channelName, packageName, serviceId, deviceId, AuthValueProvider.INSTANCE);
        new SdkInitializer(appContext, SdkTask.Kind.INIT_SAK, sdkParams, null, 8, null).start();
        AppLifecycleDispatcher dispatcher = AppLifecycleDispatcher.instance;
        // The dispatcher is registered with the application before the observer is added, and both
        // session actions share the sdkParams given to the SDK initializer.
        dispatcher.register(appContext);
        SessionStartAction sessionStart = new SessionStartAction(appContext, sdkParams);
        SessionEndAction sessionEnd = new SessionEndAction(appContext, sdkParams);
        dispatcher.addObserver(new SessionCallbacks(sessionStart, sessionEnd));
    }

    private static final class SessionCallbacks extends AppLifecycleDispatcher.AppLifecycleObserver {
        /**
         * True between a start callback and the next end callback, which blocks duplicate starts
         * and duplicate ends.
         */
        private boolean isSessionActive;
        private final Function0<Unit> onSessionEnd;
        private final Function0<Unit> onSessionStart;

        public SessionCallbacks(Function0<Unit> onSessionStart, Function0<Unit> onSessionEnd) {
            Intrinsics.checkNotNullParameter(onSessionStart, "onSessionStart");
            Intrinsics.checkNotNullParameter(onSessionEnd, "onSessionEnd");
            this.onSessionStart = onSessionStart;
            this.onSessionEnd = onSessionEnd;
        }

        @Override
        public final void onAppForeground(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // Several foreground events in a row start only one session.
            if (this.isSessionActive) {
                return;
            }
            this.onSessionStart.invoke();
            this.isSessionActive = true;
        }

        @Override
        public final void onAppBackground() {
            if (!this.isSessionActive) {
                return;
            }
            this.onSessionEnd.invoke();
            this.isSessionActive = false;
        }

        @Override
        public final void onLastActivityPreDestroyed() {
            // A background event followed by destruction of the last activity reports only one
            // session end, because the first of them clears the flag.
            if (!this.isSessionActive) {
                return;
            }
            this.onSessionEnd.invoke();
            this.isSessionActive = false;
        }
    }
}
