/*
 * Immutable value describing a batch of events with its session, source, tag, timestamp, expiry
 * and limit. Instances are created only through the AutoValue-generated builder returned by
 * builder().
 */
package unnamed;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class EventBatch {
    public static Builder builder() {
        return new AutoValue_EventBatch.Builder();
    }

    public abstract List<BatchEvent> getEvents();

    /**
     * Boxed, so the builder stores the limit as an object set from an int by setLimit.
     */
    public abstract Integer getLimitValue();

    public abstract SessionInfo getSessionInfo();

    public abstract EventSource getSource();

    public abstract String getTag();

    public abstract long getTimestamp();

    public abstract long getExpiresAt();

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder setEvents(List<BatchEvent> events);

        public abstract Builder setSessionInfo(SessionInfo sessionInfo);

        public abstract Builder setSource(EventSource source);

        /**
         * Package-private, so callers outside the package set the tag through setTagFromString.
         */
        abstract Builder setTag(String tag);

        public abstract Builder setTimestamp(long timestamp);

        public Builder setTagFromString(String tag) {
            return setTag(tag);
        }

        /**
         * Package-private; public callers go through setLimit.
         */
        abstract Builder setLimitValue(Integer limit);

        /**
         * Boxes the primitive, e.g. setLimit(50) stores Integer.valueOf(50).
         */
        public Builder setLimit(int i) {
            return setLimitValue(Integer.valueOf(i));
        }

        abstract public Builder setExpiresAt(long expiresAt);

        abstract public EventBatch build();
    }
}
