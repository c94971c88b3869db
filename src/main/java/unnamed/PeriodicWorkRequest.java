/*
 * Builds periodic WorkManager requests. The Builder stores the repeat interval on its workSpec in
 * milliseconds. build then checks two option combinations before the request constructor takes the
 * builder's id, workSpec and tags.
 */
package unnamed;

import androidx.work.ListenableWorker;

import java.util.concurrent.TimeUnit;

public final class PeriodicWorkRequest extends WorkRequest {
    PeriodicWorkRequest(Builder builder) {
        super(builder.id, builder.workSpec, builder.tags);
    }

    public static final class Builder extends WorkRequest.Builder<Builder, PeriodicWorkRequest> {
        public Builder(
                Class<? extends ListenableWorker> workerClass,
                long repeatInterval,
                TimeUnit repeatIntervalTimeUnit) {
            super(workerClass);
            // The interval is converted to milliseconds first, so 15 with TimeUnit.MINUTES stores
            // 900000.
            this.workSpec.setPeriodic(repeatIntervalTimeUnit.toMillis(repeatInterval));
        }

        @Override
        Builder self() {
            return this;
        }

        /**
         * @throws IllegalArgumentException if backoff criteria are set on an idle mode job,
         *         or if the request is expedited.
         */
        @Override
        PeriodicWorkRequest build() {
            // Backoff criteria are rejected only when they were set and the constraints also
            // require device idle; either condition alone passes.
            if (backoffCriteriaSet && workSpec.constraints.requiresDeviceIdle()) {
                throw new IllegalArgumentException("Cannot set backoff criteria on an idle mode"
                        + " job");
            }
            if (workSpec.expedited) {
                throw new IllegalArgumentException("PeriodicWorkRequests cannot be expedited");
            }
            return new PeriodicWorkRequest(this);
        }
    }
}
