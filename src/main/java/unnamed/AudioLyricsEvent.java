/*
 * Gson model for an audio lyrics event with one optional event type, written to JSON under
 * "event_type" using the enum's serialized names. Equality compares the enum by reference, and
 * hashCode returns 0 when the type is null.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AudioLyricsEvent implements TypeAction.Entity {

    @SerializedName("event_type")
    private final EventType eventType;

    public AudioLyricsEvent() {
        // Mask 1 sets bit 0, so the null passed as the type is used and the event has no type.
        this(null, 1, null);
    }

    public AudioLyricsEvent(EventType eventType) {
        this.eventType = eventType;
    }

    public AudioLyricsEvent(EventType eventType, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // When bit 0 of the mask is set, the given type is ignored and null is used; for example,
        // mask 1 always yields null.
        this((i & 1) != 0 ? null : eventType);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioLyricsEvent)) {
            return false;
        }
        return this.eventType == ((AudioLyricsEvent) obj).eventType;
    }

    public int hashCode() {
        EventType eventType = this.eventType;
        if (eventType == null) {
            return 0;
        }
        return eventType.hashCode();
    }

    public String toString() {
        return "TypeAudioLyricsItem(eventType=" + this.eventType + ")";
    }

    public enum EventType {
        @SerializedName("open") 
        OPEN,
        @SerializedName("close_button") 
        CLOSE_BUTTON,
        @SerializedName("close_player") 
        CLOSE_PLAYER,
        @SerializedName("close_from_empty") 
        CLOSE_FROM_EMPTY
    }
}
