/*
 * Implements ActionSpec's now() with SystemClock.elapsedRealtime(), the milliseconds since boot
 * including deep sleep.
 */
package unnamed;

import android.os.SystemClock;

public class ElapsedRealtimeClock implements ActionSpec {
    @Override
    public long now() {
        return SystemClock.elapsedRealtime();
    }
}
