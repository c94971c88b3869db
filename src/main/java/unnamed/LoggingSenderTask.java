/*
 * Runs the sender with the repeating flag, logs any failure under the "Stat" tag, and schedules
 * the next run even when logging itself throws.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

public final class LoggingSenderTask extends DelayedRunnable {
    public LoggingSenderTask(boolean z, long delay, KotlinFunction1<? super Boolean, KotlinUnit> sender) {
        super(z, delay, sender);
        Intrinsics.checkNotNullParameter(sender, "sender");
    }

    @Override
    public void run() {
        try {
            this.getSender().invoke(this.isRepeating());
        }
        catch(Throwable throwable) {
            try {
                Log.w("Stat", throwable);
            }
            catch(Throwable logError) {
                // Reschedules before rethrowing, so a logging failure doesn't end the cycle.
                this.schedule();
                throw logError;
            }
        }
        this.schedule();
    }
}
