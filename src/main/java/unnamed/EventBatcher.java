/*
 * Collects timestamped events as Pack records and hands them out in batches of 16. add returns a
 * copy of the buffered packs and empties the buffer once the count reaches 16; otherwise it
 * returns null. The buffer is a plain ArrayList with no synchronization of its own.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class EventBatcher<T> {

    public static final Companion Companion = new Companion(null);

    private final ArrayList<Pack<T>> buffer = new ArrayList<>();

    public final ArrayList<Pack<T>> add(long timestampMs, T event) {
        buffer.add(new Pack<>(timestampMs, event));

        // Example: the 16th add returns a 16-item list and empties the buffer, so the next 15 adds
        // return null.
        if (buffer.size() >= 16) {
            // The batch is copied before the buffer is cleared, so later adds do not change the
            // returned list.
            ArrayList<Pack<T>> snapshot = new ArrayList<>();
            snapshot.addAll(buffer);
            buffer.clear();
            return snapshot;
        }

        return null;
    }

    /**
     * Pairs one event, which may be null, with its timestamp. equals and hashCode both use the two
     * fields.
     */
    public static final class Pack<T> {

        private final long timestampMs;
        private final T event;

        public Pack(long timestampMs, T event) {
            this.timestampMs = timestampMs;
            this.event = event;
        }

        public final long getTimestampMs() {
            return timestampMs;
        }

        public final T getEvent() {
            return event;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Pack)) return false;

            Pack<?> pack = (Pack<?>) other;
            if (timestampMs != pack.timestampMs) return false;

            return Intrinsics.areEqual(event, pack.event);
        }

        @Override
        public int hashCode() {
            // The timestamp hash times 31, plus the event's hash, or 0 for a null event; this
            // stays consistent with equals.
            int result = Long.hashCode(timestampMs) * 31;
            T val = event;
            return result + (val == null ? 0 : val.hashCode());
        }

        @Override
        public String toString() {
            return "Pack(timestampMs=" + timestampMs + ", event=" + event + ')';
        }
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
