/*
 * Gson-serializable event that holds an optional EventType and an optional position in seconds,
 * each under the JSON key named in its SerializedName annotation. The masked constructor nulls the
 * arguments whose bits are set, and equals and hashCode compare both fields.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TypeVideoPipItem implements Serializable2 {

    @SerializedName("event_type")
    private final EventType eventType;
    @SerializedName("position_sec")
    private final Integer positionSec;

    /**
     * Gson reads and writes these constants as the lowercase names in their annotations, not as
     * the enum names.
     */
    public enum EventType {
        @SerializedName("open")
        OPEN,
        @SerializedName("close")
        CLOSE,
        @SerializedName("restore")
        RESTORE
    }

    public TypeVideoPipItem() {
        // Mask 3 sets both bits, so both fields are null.
        this((EventType) null, (Integer) null, 3, (DefaultConstructorMarker) null);
    }

    public TypeVideoPipItem(EventType eventType, Integer num) {
        this.eventType = eventType;
        this.positionSec = num;
    }

    /**
     * Bit 1 discards eventType and bit 2 discards num. Example: i = 2 keeps eventType and leaves
     * positionSec null.
     */
    public TypeVideoPipItem(EventType eventType, Integer num, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : eventType, (i & 2) != 0 ? null : num);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypeVideoPipItem)) {
            return false;
        }
        TypeVideoPipItem typeVideoPipItem = (TypeVideoPipItem) obj;
        if (this.eventType != typeVideoPipItem.eventType) {
            return false;
        }
        return Intrinsics.areEqual(this.positionSec, typeVideoPipItem.positionSec);
    }

    @Override
    public int hashCode() {
        EventType eventType = this.eventType;
        // Example: both fields null gives 0; with only positionSec 5 set, the result is 5.
        int iHashCode = (eventType == null ? 0 : eventType.hashCode()) * 31;
        Integer num = this.positionSec;
        return iHashCode + (num != null ? num.hashCode() : 0);
    }

    public String toString() {
        EventType eventType = this.eventType;
        Integer num = this.positionSec;
        return "TypeVideoPipItem(eventType=" + eventType + ", positionSec=" + num + ")";
    }
}
