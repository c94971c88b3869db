package unnamed;
import kotlin.random.Random;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Each increaseDelay multiplies the delay, caps it at maxDelayMs and then adds Gaussian jitter.
 * With the defaults the delay runs about 100, 200, 400 ms and so on, up to 300000 ms. The fields
 * are volatile, but nothing is locked.
 */
public class ExponentialBackoff {

    public static final ExponentialBackoff.Companion Companion = new ExponentialBackoff.Companion(null);
    private final long initialDelayMs;
    private final long maxDelayMs;
    private final float multiplier;
    private final float tiebreakFactor;
    private final float jitterFactor;
    private final Random random;
    private volatile long currentDelayMs;
    private volatile int attemptCount;

    public ExponentialBackoff(long initialDelayMs, long maxDelayMs, float multiplier, float tiebreakFactor, float jitterFactor) {
        super();
        this.initialDelayMs = initialDelayMs;
        this.maxDelayMs = maxDelayMs;
        this.multiplier = multiplier;
        this.tiebreakFactor = tiebreakFactor;
        this.jitterFactor = jitterFactor;
        this.random = new Random(System.currentTimeMillis());
        this.currentDelayMs = initialDelayMs;
    }

    /**
     * Mask bits 1, 2, 4, 8 and 16 replace the matching arguments with 100 ms, 5 minutes, 2.0, 5.0
     * and 0.1.
     */
    public ExponentialBackoff(long initialDelayMs, long maxDelayMs, float multiplier, float tiebreakFactor, float jitterFactor, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? TimeUnit.MILLISECONDS.toMillis(100L) : initialDelayMs,
                (mask & 2) != 0 ? TimeUnit.MINUTES.toMillis(5L) : maxDelayMs,
                (mask & 4) != 0 ? 2.0F : multiplier,
                (mask & 8) != 0 ? 5.0F : tiebreakFactor,
                (mask & 16) != 0 ? 0.1F : jitterFactor);
    }

    private final long nextJitter(float sigma) {
        return (long) (this.random.nextGaussian() * sigma);
    }

    private final void multiplyDelay(float multiplier) {
        // The cap is applied before jitter, so the stored delay can land above maxDelayMs. At
        // 300000 ms with factor 0.1, the jitter's standard deviation is 30000 ms. Jitter also
        // carries into the next multiplication.
        this.currentDelayMs = (long) Math.min(this.currentDelayMs * multiplier, this.maxDelayMs);
        long jitter = this.nextJitter(this.currentDelayMs * this.jitterFactor);
        this.currentDelayMs = this.currentDelayMs + jitter;
        ++this.attemptCount;
    }

    public final void increaseDelay() {
        this.multiplyDelay(this.multiplier);
    }

    public final void reset() {
        this.currentDelayMs = this.initialDelayMs;
        this.attemptCount = 0;
    }

    public final int getAttemptCount() {
        return this.attemptCount;
    }

    public final long getCurrentDelayMs() {
        return this.currentDelayMs;
    }

    public final boolean hasAttempted() {
        return this.attemptCount > 0;
    }

    /**
     * Sleeps only after at least one increaseDelay since construction or reset, so the first
     * attempt goes immediately.
     */
    public final void sleepBeforeRetry() throws InterruptedException {
        if (this.hasAttempted()) {
            Thread.sleep(this.currentDelayMs);
        }

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
