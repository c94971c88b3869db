/*
 * A single shared instance that forwards to SystemClock.elapsedRealtime, the milliseconds since
 * boot including deep sleep.
 */
package unnamed;

import android.os.SystemClock;

public final class ElapsedClock2 {
    public static final ElapsedClock2 INSTANCE = new ElapsedClock2();

    private ElapsedClock2() {
    }

    public final long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
