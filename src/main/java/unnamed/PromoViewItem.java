/*
 * Gson-mapped pair of an optional position and an optional owner id, with value equality over both
 * fields and Kotlin-style default constructors.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PromoViewItem {
    @SerializedName("position")
    private final Integer position;
    @SerializedName("owner_id")
    private final Long ownerId;

    /**
     * Mask 3 sets both bits, so both values become null.
     */
    public PromoViewItem() {
        this(null, null, 3, null);
    }

    public PromoViewItem(Integer position, Long ownerId) {
        this.position = position;
        this.ownerId = ownerId;
    }

    /**
     * Bit 1 nulls position and bit 2 nulls ownerId: mask 2 with (4, 9L) keeps position 4 and sets
     * ownerId to null.
     */
    public PromoViewItem(Integer position, Long ownerId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : position, (mask & 2) != 0 ? null : ownerId);
    }

    /**
     * Two items are equal when both fields match, and null matches only null.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PromoViewItem)) {
            return false;
        } else {
            PromoViewItem item = (PromoViewItem)other;
            if (!Intrinsics.areEqual(this.position, item.position)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.ownerId, item.ownerId);
            }
        }
    }

    /**
     * Null counts as 0: position 2 and ownerId 5L give 2 * 31 + 5 = 67.
     */
    @Override
    public int hashCode() {
        Integer position = this.position;
        Long ownerId = this.ownerId;
        int ownerHash = 0;
        int positionHash;
        if (position != null) {
            positionHash = position.hashCode();
        }  else {
            positionHash = 0;
        }

        if (ownerId != null) {
            ownerHash = ownerId.hashCode();
        }

        return positionHash * 31 + ownerHash;
    }

    @Override
    public String toString() {
        Integer position = this.position;
        Long ownerId = this.ownerId;
        return "TypeAliexpressPromoViewItem(position=" + position + ", ownerId=" + ownerId + ")";
    }
}
