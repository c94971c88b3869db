package unnamed;

import com.google.firebase.installations.m;

import java.util.concurrent.TimeUnit;

class BackoffPolicy {

    private static final long MAX_RETRY_DELAY = TimeUnit.MINUTES.toMillis(30);
    private static final long LONG_DELAY = TimeUnit.HOURS.toMillis(24);
    private final m clock = m.b();
    private int failureCount;
    private long nextAttemptTime;

    /**
     * Returns true if the {@code responseCode} indicates there should be no backoff.
     */
    private static boolean isSuccessfulStatus(int responseCode) {
        // 401 and 404 reset the failure count like a 2xx response instead of starting a backoff.
        if ((responseCode >= 200 && responseCode < 300) || responseCode == 401 || responseCode == 404) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true if the {@code responseCode} indicates there should be a delayed retry.
     */
    private static boolean isRetryableStatus(int responseCode) {
        if (responseCode == 429 || (responseCode >= 500 && responseCode < 600)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * nextAttemptTime is left as is. It is ignored while failureCount is 0.
     */
    private synchronized void reset() {
        this.failureCount = 0;
    }

    private synchronized long getBackoffDelay(int responseCode) {
        long delayMillis;
        // Any failure that is not retryable, for example 400, waits 24 hours whatever the failure
        // count.
        if (!isRetryableStatus(responseCode)) {
            // Responses that are not worth retrying soon wait the long delay.
            delayMillis = LONG_DELAY;
        } else {
            // Calculate backoff delay in milliseconds with an exponential rate of 2, plus the clock's
            // extra delay, and with a cap to prevent extremely high backoff values.
            delayMillis = (long) Math.min(Math.pow(2, this.failureCount) + this.clock.if__3(), MAX_RETRY_DELAY);
        }
        return delayMillis;
    }

    /**
     * Returns true if a backoff policy should allow a call to a backing service.
     *
     * That is the case when no failure is pending or the current time is past the
     * next attempt time.
     */
    public synchronized boolean isRequestAllowed() {
        boolean z = false;
        // With no failures the time check is skipped. After a failure, calls stay blocked until
        // clock.s() passes nextAttemptTime.
        if (this.failureCount == 0 || this.clock.s() > this.nextAttemptTime) {
            z = true;
        }
        return z;
    }

    /**
     * Updates the backoff when a response is received by the backing service.
     */
    public synchronized void onResponse(int responseCode) {
        if (isSuccessfulStatus(responseCode)) {
            reset();
            return;
        }
        // The count is raised before the delay is computed, so the first retryable failure uses
        // 2^1 = 2 plus the clock term. The total is capped at 1,800,000 ms.
        this.failureCount++;
        long delayMillis = getBackoffDelay(responseCode);
        this.nextAttemptTime = this.clock.s() + delayMillis;
    }
}
