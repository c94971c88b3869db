/*
 * Supplies time for TimeSource users: currentTime reads Clock.currentTimeMillis, and nowMicros
 * uses the interface's default implementation.
 */
package unnamed;
import com.google.android.gms.common.util.Clock;

public final class SystemClock3 implements TimeSource {
    public long nowMicros() {
        return TimeSource.DefaultImpls.nowMicros(this);
    }

    @Override
    public long currentTime() {
        return Clock.currentTimeMillis();
    }
}
