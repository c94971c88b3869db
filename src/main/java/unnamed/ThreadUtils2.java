/*
 * Reports whether the calling thread is the one running the main looper.
 */
package unnamed;

import android.os.Looper;

public final class ThreadUtils2 {
    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
