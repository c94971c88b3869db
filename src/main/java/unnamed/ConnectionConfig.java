/*
 * Mutable settings holder for a type string, retry count, poll interval and timeout. The
 * constructor sets only type "network" and retryCount 1, so pollInterval and timeout start at 0.
 * Companion.createDefault returns an instance that also sets a poll interval of 10 and a timeout
 * of 1000.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionConfig {
    public static final Companion Companion = new Companion(null);

    private long retryCount;
    private String type;
    private float pollInterval;
    private long timeout;

    public long getRetryCount() {
        return this.retryCount;
    }

    public String getType() {
        return this.type;
    }

    public float getPollInterval() {
        return this.pollInterval;
    }

    public long getTimeout() {
        return this.timeout;
    }

    public ConnectionConfig() {
        this.type = "network";
        this.retryCount = 1L;
    }

    public void setPollInterval(float pollInterval) {
        this.pollInterval = pollInterval;
    }

    public void setRetryCount(long retryCount) {
        this.retryCount = retryCount;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void setType(String type) {
        // The type can never become null: a null argument throws here, so getType always returns a
        // non-null string.
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Sets type and retry count again to the values the constructor already gave, then fills
         * in the two fields the constructor leaves at zero.
         */
        public ConnectionConfig createDefault() {
            ConnectionConfig config = new ConnectionConfig();
            config.setType("network");
            config.setRetryCount(1L);
            config.setPollInterval(10.0F);
            config.setTimeout(1000L);
            return config;
        }
    }
}
