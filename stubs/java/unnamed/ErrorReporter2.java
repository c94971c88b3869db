package unnamed;

import android.app.Application;
import android.util.Log;

/**
 * Stand-in for the VK SDK's crash reporter service, which the tree lacks (an outside service, not rebuilt): a crash is
 * written to the system log.
 */
public final class ErrorReporter2 {
    private final String packageName;

    private ErrorReporter2(String packageName) {
        this.packageName = packageName;
    }

    public static ErrorReporter2 create(Application application) {
        return new ErrorReporter2(application.getPackageName());
    }

    public void report(Thread thread, Throwable error) {
        Log.e("SuperappKit", packageName + ": uncaught in " + thread.getName(), error);
    }
}
