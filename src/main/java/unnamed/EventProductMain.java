/*
 * Holds one analytics event as an immutable record whose fields Gson reads and writes under the
 * names in @SerializedName. Instances come from FACTORY.create, which null-checks the timestamp,
 * screen and payload and derives the event type from the payload's class. Only a TypeAction
 * payload is accepted, giving type TYPE_ACTION with the payload stored in typeAction. equals,
 * hashCode and toString cover all seven fields.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EventProductMain {
    @SerializedName("id")
    private final int id;

    @SerializedName("timestamp")
    private final String timestamp;

    @SerializedName("screen")
    private final AnalyticsEvent screen;

    @SerializedName("prev_event_id")
    private final int prevEventId;

    @SerializedName("prev_nav_id")
    private final int prevNavId;

    @SerializedName("type")
    private final EventType type;

    @SerializedName("type_action")
    private final TypeAction typeAction;

    /**
     * Marker type for the payload passed to the factory; create checks its runtime class to pick
     * the event type.
     */
    public interface EventPayload {
    }

    /**
     * Shared entry point for building events; the null marker argument only selects the public
     * factory constructor.
     */
    public static final EventProductMainFactory FACTORY = new EventProductMainFactory(null);

    private EventProductMain(int id, String timestamp, AnalyticsEvent screen, int prevEventId, int prevNavId, EventType type, TypeAction typeAction) {
        this.id = id;
        this.timestamp = timestamp;
        this.screen = screen;
        this.prevEventId = prevEventId;
        this.prevNavId = prevNavId;
        this.type = type;
        this.typeAction = typeAction;
    }

    /**
     * The marker parameter is ignored; the call forwards the other arguments to the private
     * constructor unchanged.
     */
    public EventProductMain(int id, String timestamp, AnalyticsEvent screen, int prevEventId, int prevNavId, EventType eventType, TypeAction payload, DefaultConstructorMarker marker) {
        this(id, timestamp, screen, prevEventId, prevNavId, eventType, payload);
    }

    public static final class EventProductMainFactory {
        private EventProductMainFactory() {
        }

        public EventProductMainFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final EventProductMain create(int id, String timestamp, AnalyticsEvent screen, int prevEventId, int prevNavId, EventPayload payload) {
            Intrinsics.checkNotNullParameter(timestamp, "timestamp");
            Intrinsics.checkNotNullParameter(screen, "screen");
            Intrinsics.checkNotNullParameter(payload, "payload");

            // Only TypeAction payloads are mapped: a TypeAction payload yields type TYPE_ACTION
            // with typeAction set to it, and any other payload throws IllegalArgumentException, so
            // no event of another type is built here.
            if (payload instanceof TypeAction) {
                return new EventProductMain(id, timestamp, screen, prevEventId, prevNavId, EventType.TYPE_ACTION, (TypeAction) payload, null);
            } else {
                throw new IllegalArgumentException("payload must be one of (TypeAction)");
            }
        }
    }

    /**
     * Single constant, serialized as "type_action", matching the only payload kind create accepts.
     */
    public enum EventType {
        @SerializedName("type_action") TYPE_ACTION
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EventProductMain)) {
            return false;
        }

        EventProductMain castedOther = (EventProductMain) other;
        return this.id == castedOther.id &&
                Intrinsics.areEqual(this.timestamp, castedOther.timestamp) &&
                this.screen == castedOther.screen &&
                this.prevEventId == castedOther.prevEventId &&
                this.prevNavId == castedOther.prevNavId &&
                this.type == castedOther.type &&
                Intrinsics.areEqual(this.typeAction, castedOther.typeAction);
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with factor 31; timestamp, screen and type are
        // dereferenced directly, relying on the factory's null checks and fixed type, while
        // typeAction adds 0 when null.
        int result = this.id * 31;
        result = 31 * (result + this.timestamp.hashCode());
        result = 31 * (result + this.screen.hashCode());
        result = 31 * (result + this.prevEventId);
        result = 31 * (result + this.prevNavId);
        result = 31 * (result + this.type.hashCode());
        result = result + (this.typeAction == null ? 0 : this.typeAction.hashCode());
        return result;
    }

    public final String getTimestamp() {
        return this.timestamp;
    }

    public final int getId() {
        return this.id;
    }

    @Override
    public String toString() {
        return "EventProductMain(id=" + this.id + ", timestamp=" + this.timestamp + ", screen=" + this.screen + ", prevEventId=" + this.prevEventId + ", prevNavId=" + this.prevNavId + ", type=" + this.type + ", typeAction=" + this.typeAction + ')';
    }
}
