/*
 * Singleton helper that runs Kotlin callbacks on a Handler's thread. runOnMainThread invokes the
 * callback inline when already on the main looper and otherwise posts it. postRunnable always
 * posts, delayed only for a positive delay. The $default bridges follow Kotlin's default-argument
 * convention: a set mask bit replaces the handler argument with a shared main-looper handler
 * created lazily on first use.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadRunner2 {

    public static final MainThreadRunner2 INSTANCE = new MainThreadRunner2();

    /**
     * Built only when a $default bridge first needs it; Kotlin's lazy defaults to synchronized
     * initialization, so concurrent first calls share one instance.
     */
    private static final Lazy<Handler> mainHandler =
        LazyKt.lazy(MainHandlerFactory.INSTANCE);

    private MainThreadRunner2() {}

    public static final void runOnMainThread(
            Handler uiHandler,
            Function0<Unit> runnable) {
        Intrinsics.checkNotNullParameter(uiHandler, "uiHandler");
        Intrinsics.checkNotNullParameter(runnable, "runnable");

        // On the main thread the callback runs synchronously before returning; from any other
        // thread it is queued on uiHandler, which runs it on the main thread only if that handler
        // uses the main looper.
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            runnable.invoke();
        } else {
            uiHandler.postDelayed(() -> runOnMainHandler$lambda(runnable), 0L);
        }
    }

    // Bit 0 of mask: fall back to the shared main-thread handler.
    public static void runOnMainThread$default(
            Handler handler,
            Function0 runnable,
            int mask,
            Object marker) {

        // Bit 0 matches the first parameter; for example mask 1 gives 1 & 1 = 1, so the shared
        // handler is used.
        if ((mask & 1) != 0) {
            handler = mainHandler.getValue();
        }
        runOnMainThread(handler, runnable);
    }

    private static final void runOnMainHandler$lambda(Function0 runnable) {
        Intrinsics.checkNotNullParameter(runnable, "$tmp0");
        runnable.invoke();
    }

    public final void postRunnable(
            Function0<Unit> runnable,
            long delay,
            Handler uiHandler) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        Intrinsics.checkNotNullParameter(uiHandler, "uiHandler");

        // A delay of 0 or any negative value takes the immediate post branch.
        if (delay > 0L) {
            uiHandler.postDelayed(() -> postRunnable$lambda(runnable), delay);
        } else {
            uiHandler.post(() -> postRunnable$lambda(runnable));
        }
    }

    // Bit 2 of mask: fall back to the shared main-thread handler.
    public static void postRunnable$default(
            MainThreadRunner2 instance,
            Function0 runnable,
            long delay,
            Handler handler,
            int mask,
            Object marker) {

        // Bit 2 marks the handler as the third parameter; mask 4 gives 4 & 4 = 4, selecting the
        // shared handler.
        if ((mask & 4) != 0) {
            handler = mainHandler.getValue();
        }
        instance.postRunnable(runnable, delay, handler);
    }

    private static final void postRunnable$lambda(Function0 runnable) {
        Intrinsics.checkNotNullParameter(runnable, "$tmp0");
        runnable.invoke();
    }
}
