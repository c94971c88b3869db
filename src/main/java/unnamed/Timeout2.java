/*
 * Holds an end time in epoch milliseconds for serialization. Deadline and Countdown behave
 * identically and differ only by type.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Timeout2 {

    @SerializedName("timeout_end_ms")
    private final long timeoutEndMs;

    private Timeout2(long j) {
        this.timeoutEndMs = j;
    }

    public Timeout2(long j, DefaultConstructorMarker defaultConstructorMarker) {
        this(j);
    }

    public final boolean isExpired() {
        // Expired from the end instant itself: with an end of 1000 and a clock reading of 1000,
        // this returns true.
        return System.currentTimeMillis() >= this.timeoutEndMs;
    }

    public static final class Deadline extends Timeout2 {
        public Deadline(long j) {
            super(j, null);
        }
    }

    public static final class Countdown extends Timeout2 {
        public Countdown(long j) {
            super(j, null);
        }
    }
}
