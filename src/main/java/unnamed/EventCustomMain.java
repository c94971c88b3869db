/*
 * Holds a Gson-serialized event with an id, a timestamp, a type tag and one payload. Instances
 * come from Companion.create, which derives the type tag from the payload's runtime class, so tag
 * and payload stay consistent. The private constructor is reached only through the public one that
 * takes a DefaultConstructorMarker. equals and hashCode cover all four fields.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EventCustomMain {

    /**
     * Is the single shared factory through which callers build events.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Is set by create from the payload's class and never chosen by the caller directly.
     */
    @SerializedName("type")
    private final Type2 type;

    @SerializedName("id")
    private final int id;

    @SerializedName("timestamp")
    private final String timestamp;

    @SerializedName("type_dev_null_item")
    private final TypeDevNullItem typeDevNullItem;

    private EventCustomMain(int id, String timestamp, Type2 type, TypeDevNullItem type_dev_null_item) {
        this.id = id;
        this.timestamp = timestamp;
        this.type = type;
        this.typeDevNullItem = type_dev_null_item;
    }

    /**
     * Delegates to the private constructor; create calls it with a null marker.
     */
    public EventCustomMain(int id, String timestamp, Type2 type, TypeDevNullItem type_dev_null_item, DefaultConstructorMarker marker) {
        this(id, timestamp, type, type_dev_null_item);
    }

    /**
     * Is the type create accepts for payloads; the shown code adds no members to it.
     */
    public interface Payload {
    }

    public enum Type2 {
        @SerializedName("type_dev_null_item")
        TYPE_DEV_NULL_ITEM
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Rejects a null timestamp or payload through checkNotNullParameter before choosing a
         * type.
         */
        public final EventCustomMain create(int id, String timestamp, Payload payload) {
            Intrinsics.checkNotNullParameter(timestamp, "timestamp");
            Intrinsics.checkNotNullParameter(payload, "payload");
            // A TypeDevNullItem payload gets the TYPE_DEV_NULL_ITEM tag; any other Payload
            // implementation falls through to the exception below.
            if (payload instanceof TypeDevNullItem) {
                return new EventCustomMain(id, timestamp, Type2.TYPE_DEV_NULL_ITEM, (TypeDevNullItem) payload, null);
            }

            throw new IllegalArgumentException("payload must be one of (TypeDevNullItem)");
        }
    }

    /**
     * Compares id, timestamp, type tag and payload; areEqual treats two nulls as equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventCustomMain)) {
            return false;
        }
        EventCustomMain that = (EventCustomMain) other;
        if (this.id != that.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timestamp, that.timestamp)) {
            return false;
        }
        if (this.type != that.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.typeDevNullItem, that.typeDevNullItem)) {
            return false;
        }
        return true;
    }

    /**
     * Starts from id*31, then mixes in the timestamp through HashUtils.combine and adds the type's
     * hash times 31. For example, id 2 starts at 62.
     */
    public int hashCode() {
        int result = this.id * 31;

        result = HashUtils.combine(this.timestamp, result, 31);

        result = result + this.type.hashCode();
        result *= 31;

        // A null payload contributes 0 instead of being dereferenced.
        TypeDevNullItem typeDevNullItem = this.typeDevNullItem;
        int typeDevNullItemHash = 0;
        if (typeDevNullItem != null) {
            typeDevNullItemHash = typeDevNullItem.hashCode();
        }

        return result + typeDevNullItemHash;
    }

    public final String getTimestamp() {
        return this.timestamp;
    }

    public final int getId() {
        return this.id;
    }

    public String toString() {
        return "EventCustomMain(id=" + id + ", timestamp=" + timestamp + ", type=" + type + ", typeDevNullItem=" + typeDevNullItem + ')';
    }
}
