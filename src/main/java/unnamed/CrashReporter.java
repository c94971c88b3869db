/*
 * Sends crash reports and network changes to an Analytics reporter set by init, and saves a fatal
 * stack trace to error.txt in the app files directory. The next init forwards that saved trace and
 * deletes the file. recordCrash drops ApiException3 while ServerAvailability reports the server
 * unavailable. If no reporter is attached yet, recordCrash reposts itself through a Handler. The
 * reporter and the last network string are static, so every caller of the singleton shares them.
 */
package unnamed;

import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Handler;

import java.io.File;

public final class CrashReporter {
    public static final CrashReporter INSTANCE = new CrashReporter();
    private static Analytics statistics;
    private static String lastNetworkInfo = "";

    private CrashReporter() {}

    /**
     * Attaches a statistics reporter.
     *
     * Also checks for a persisted fatal error file from a previous run and forwards it to the reporter.
     */
    public final void init(Context context, Analytics statistics) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(statistics, "statistics");

        CrashReporter.statistics = statistics;
        // persistFatalError writes this same file, so each saved trace is read and forwarded at
        // most once here.
        File file = new File(context.getFilesDir(), "error.txt");
        if (file.exists()) {
            String str = FilesKt.readText(file, Charsets.UTF_8);
            statistics.logFatalError(str);
            // While this file exists, persistFatalError calls its callback instead of writing, so
            // deleting it here lets the next fatal error be saved.
            file.delete();
        }
    }

    /**
     * Reports a caught exception through {@link #recordCrash}.
     */
    public final void logException(Exception exc, boolean z) {
        Intrinsics.checkNotNullParameter(exc, "e");
        recordCrash(exc);
    }

    public final void recordCrash(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
        if (statistics != null) {
            // Skip this exception type while the server is not available.
            if (!ServerAvailability.INSTANCE.isAvailable() && (th instanceof ApiException3)) {
                return;
            }
            // The crash goes to App2's analytics with the current thread. The attached reporter
            // separately gets a "Crash" event tagged "silent".
            Analytics statistics2 = App2.getAnalytics();
            Thread currentThread = Thread.currentThread();
            Intrinsics.checkNotNullExpressionValue(currentThread, "currentThread()");
            statistics2.logCrash(currentThread, th, true);
            String str = th.getMessage();
            // A null message becomes the literal "null" so logEvent2 always receives text.
            if (str == null) {
                str = "null";
            }
            Analytics statistics3 = statistics;
            Intrinsics.checkNotNull(statistics3);
            statistics3.logEvent2("Crash", 0L, "silent", str);
            return;
        }
        // No reporter yet: the call is posted to the current thread's Looper, which must exist for
        // new Handler(). reportCrashOnMain calls recordCrash again, so the crash keeps being
        // reposted until init sets the reporter.
        new Handler().post(() -> reportCrashOnMain(th));
    }

    private static final void reportCrashOnMain(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "$e");

        INSTANCE.recordCrash(th);
    }

    public final void logNetworkInfo(String str) {
        Intrinsics.checkNotNullParameter(str, "info");
        // Repeated identical info is logged once. lastNetworkInfo is updated even when no reporter
        // is attached.
        if (Intrinsics.areEqual(lastNetworkInfo, str)) {
            return;
        }
        lastNetworkInfo = str;

        Analytics stats = statistics;
        if (stats != null) {
            stats.logEvent2("Network", 0L, "", str);
        }
    }

    /**
     * Sums the unsigned values of all bytes in the array.
     *
     * <p>If {@code bArr} is {@code null}, returns {@code 0}.
     */
    public final int checksum(byte[] bArr) {
        // Example: bytes {-1, 2} give 255 + 2 = 257. For very long arrays the sum wraps past
        // Integer.MAX_VALUE.
        int i = 0;
        if (bArr != null) {
            for (byte b : bArr) {
                i += b & 255;
            }
        }
        return i;
    }

    /**
     * Saves the trace only when none is pending. Otherwise it calls onFatalError. It always
     * rethrows th, so it never returns normally.
     */
    public final void persistFatalError(Context context, Throwable th, Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(th, "e");
        Intrinsics.checkNotNullParameter(function0, "onFatalError");
        File file = new File(context.getFilesDir(), "error.txt");
        if (!file.exists()) {
            FilesKt.writeText(file, ExceptionsKt.stackTraceToString(th), Charsets.UTF_8);
        } else {
            function0.invoke();
        }
        // sneakyThrow throws before returning. The throw keyword only tells the compiler that the
        // method ends here.
        throw sneakyThrow(th);
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked Throwable passes through without a
        // throws declaration.
        throw (T) thrown;
    }
}
