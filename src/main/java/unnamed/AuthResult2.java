/*
 * Immutable result record holding a timestamp, a status from the nested enum and a message,
 * created only through the AutoValue-generated builder.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AuthResult2 {
    public abstract long getTimestamp();
    public abstract Status2 getStatus();
    public abstract String getMessage();

    // A nested auto-value builder
    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setTimestamp(long timestamp);
        public abstract Builder setStatus(Status2 status);
        public abstract Builder setMessage(String message);
        public abstract AuthResult2 build();
    }

    /**
     * Status and message get no default here, so build() throws unless both are set.
     */
    public static Builder builder() {
        // timestamp defaults to 0
        return new AutoValue_AuthResult2.Builder().setTimestamp(0L);
    }

    public enum Status2 {
        OK,
        BAD_CONFIG,
        AUTH_ERROR
    }
}
