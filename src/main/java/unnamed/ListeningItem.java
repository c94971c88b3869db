/*
 * Immutable listening event: an event type (start or end) and a position in seconds. Gson reads
 * them from the JSON keys "event_type" and "position_sec". It serves as an EventSchema.TypeItem.
 * Both fields may be null, and equals, hashCode and toString each handle a null field.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ListeningItem implements EventSchema.TypeItem {

    @SerializedName("event_type")
    private final EventType eventType;

    @SerializedName("position_sec")
    private final Integer positionSec;

    public ListeningItem() {
        // Mask 3 sets bits 1 and 2, so the no-argument form leaves eventType and positionSec both
        // null.
        this((EventType) null, (Integer) null, 3, (DefaultConstructorMarker) null);
    }

    public ListeningItem(
        EventType eventType,
        Integer positionSec
    ) {
        this.eventType = eventType;
        this.positionSec = positionSec;
    }

    // Each set bit in mask replaces the matching argument with null.
    public ListeningItem(EventType eventType, Integer positionSec, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : eventType, (mask & 2) != 0 ? null : positionSec);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ListeningItem)) {
            return false;
        }
        ListeningItem other = (ListeningItem) o;
        // EventType is an enum, so comparing references is enough, and two null types match.
        if (eventType != other.eventType) {
            return false;
        }
        if (!Intrinsics.areEqual(positionSec, other.positionSec)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        EventType eventType = this.eventType;
        // Example: START with a null position gives START.hashCode() * 31. Two null fields give 0.
        int result = (eventType == null ? 0 : eventType.hashCode()) * 31;
        Integer positionSec = this.positionSec;
        return result + (positionSec != null ? positionSec.hashCode() : 0);
    }

    @Override
    public String toString() {
        EventType eventType = this.eventType;
        Integer positionSec = this.positionSec;
        // The printed prefix is TypeVideoBackgroundListeningItem, not the class name, so log text
        // shows that label.
        return "TypeVideoBackgroundListeningItem(eventType=" + eventType + ", positionSec=" + positionSec + ")";
    }

    public static enum EventType {

        /**
         * Gson maps the lowercase JSON strings "start" and "end" to these constants.
         */
        @SerializedName("start")
        START,

        @SerializedName("end")
        END;

    }
}
