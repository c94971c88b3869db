package unnamed;
import com.google.common.base.Objects;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

public final class SchedulersHelper {
    // Main-thread scheduler, resolved lazily through the scheduler hooks
    private static final TaskScheduler mainScheduler = SchedulerHooks.lazy(() -> mainSchedulerSupplier());

    @SuppressLint({"NewApi"})
    public static TaskScheduler createLooperScheduler(Looper looper, boolean handlerFlag) {
        // A null looper throws here, before any Handler exists.
        Objects.requireNonNull(looper, "looper == null");
        return new HandlerScheduler(new Handler(looper), handlerFlag);
    }

    public static TaskScheduler createDefaultLooperScheduler(Looper looper) {
        return createLooperScheduler(looper, true);
    }

    /**
     * The JVM runs holder initialization once, on first access, under its class-init lock.
     */
    private static final class MainHolder {
        static final TaskScheduler mainScheduler = SchedulersHelper.createDefaultLooperScheduler(Looper.getMainLooper());
    }

    public static TaskScheduler mainThread() {
        return SchedulerHooks.get(mainScheduler);
    }

    private static TaskScheduler mainSchedulerSupplier() throws Exception {
        return MainHolder.mainScheduler;
    }
}
