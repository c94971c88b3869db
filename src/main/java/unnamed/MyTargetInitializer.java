/*
 * Starts SDK setup once: the first initialize call logs and runs the three SDK initializers, in
 * order, on a background executor, and any later call returns at once.
 */
package unnamed;

import android.content.Context;

import com.my.target.f0;

import java.util.concurrent.atomic.AtomicBoolean;

//Класс для инициализации SDK myTarget.
public final class MyTargetInitializer {
    private final static AtomicBoolean initStarted = new AtomicBoolean();

    private static volatile ConfigOptions config = new ConfigOptions.Builder().build();

    public static void initialize(Context context) {
        // compareAndSet lets only the first caller through, even among concurrent callers. The
        // flag is never reset, so a failed background run is not retried.
        if (!initStarted.compareAndSet(false, true)) {
            return;
        }

        // The background task keeps the application context rather than the caller's context.
        final Context appContext = context.getApplicationContext();
        Logger5.info("MyTarget initialization");
        AppExecutors.runInBackground(() -> initSdks(appContext));
    }

    private static void initSdks(Context context) {
        MyTargetCoreInitializer.initialize(context);
        f0.k().r(context);

        MyTrackerInitializer.initialize(context);
    }

    public static ConfigOptions getConfig() {
        return config;
    }
}
