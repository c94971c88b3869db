/*
 * Gson model of an owner's state, photos and description, all nullable. Equality and hashing cover
 * all three fields.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OwnerState {

    @SerializedName("state")
    private final State state;

    @SerializedName("photos")
    private final OwnerStatePhotos photos;

    @SerializedName("description")
    private final String description;

    public OwnerState() {
        // Mask 7 sets bits 1, 2 and 4, so all three fields become null.
        this(null, null, null, 7, null);
    }

    public OwnerState(State state, OwnerStatePhotos photos, String description) {
        this.state = state;
        this.photos = photos;
        this.description = description;
    }

    public OwnerState(State state, OwnerStatePhotos photos, String description, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Each set bit replaces its argument with null: bit 1 is state, bit 2 is photos, bit 4 is
        // description. For example, mask 5 keeps only photos.
        this((i & 1) != 0 ? null : state, (i & 2) != 0 ? null : photos, (i & 4) != 0 ? null : description);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OwnerState)) {
            return false;
        }
        OwnerState ownerState = (OwnerState) obj;
        return this.state == ownerState.state && Intrinsics.areEqual(this.photos, ownerState.photos) && Intrinsics.areEqual(this.description, ownerState.description);
    }

    public int hashCode() {
        State state = this.state;
        // Fields are folded as (state * 31 + photos) * 31 + description, and a null field counts
        // as 0, so an all-null instance hashes to 0.
        int hashCode = (state == null ? 0 : state.hashCode()) * 31;
        OwnerStatePhotos ownerStatePhotos = this.photos;
        int hashCode2 = (hashCode + (ownerStatePhotos == null ? 0 : ownerStatePhotos.hashCode())) * 31;
        String str = this.description;
        return hashCode2 + (str != null ? str.hashCode() : 0);
    }

    public String toString() {
        return "OwnerState(state=" + this.state + ", photos=" + this.photos + ", description=" + this.description + ")";
    }

    /**
     * Each constant is serialized as its digit string, "1" through "5", and getValue returns the
     * matching int.
     */
    public enum State {
        @SerializedName("1") 
        BANNED(1),
        @SerializedName("2") 
        ADULT(2),
        @SerializedName("3") 
        HIDDEN(3),
        @SerializedName("4") 
        DELETED(4),
        @SerializedName("5") 
        BLACKLISTED(5);

        private final int value;

        State(int i) {
            this.value = i;
        }

        public final int getValue() {
            return this.value;
        }
    }
}
