/*
 * Value object carrying an item id, a community id, a youlaUserId and a previous screen name, with
 * Gson field names. Equality and hashing compare all four fields, and a null field counts as equal
 * only to another null. The no-argument constructor goes through the flag-mask constructor to
 * leave every field null.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every field is optional and serialized under its SerializedName name. An absent value stays null.
 */
public final class ClassifiedsTransitionEvent {
    @SerializedName("item_id")
    private final Long itemId;
    @SerializedName("community_id")
    private final Long communityId;
    @SerializedName("youla_user_id")
    private final String youlaUserId;
    @SerializedName("previous_screen")
    private final String previousScreen;

    public ClassifiedsTransitionEvent() {
        this((Long)null, (Long)null, (String)null, (String)null, 15, (DefaultConstructorMarker)null);
    }

    public ClassifiedsTransitionEvent(Long itemId, Long communityId, String youlaUserId, String previousScreen) {
        this.itemId = itemId;
        this.communityId = communityId;
        this.youlaUserId = youlaUserId;
        this.previousScreen = previousScreen;
    }

    /**
     * Each set bit in flags replaces one argument with null: 1 itemId, 2 communityId, 4
     * youlaUserId, 8 previousScreen. The no-argument constructor passes 15, which sets all four
     * bits, so every field becomes null. The marker argument is never read.
     */
    public ClassifiedsTransitionEvent(Long itemId, Long communityId, String youlaUserId, String previousScreen, int flags, DefaultConstructorMarker marker) {
        this((flags & 1) != 0 ? null : itemId, (flags & 2) != 0 ? null : communityId, (flags & 4) != 0 ? null : youlaUserId, (flags & 8) != 0 ? null : previousScreen);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ClassifiedsTransitionEvent)) {
            return false;
        } else {
            ClassifiedsTransitionEvent that = (ClassifiedsTransitionEvent)other;
            if (!Intrinsics.areEqual(this.itemId, that.itemId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.communityId, that.communityId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.youlaUserId, that.youlaUserId)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.previousScreen, that.previousScreen);
            }
        }
    }

    public int hashCode() {
        Long longValue = this.itemId;
        int lastHash = 0;
        // The fields are folded as ((h(item)*31 + h(community))*31 + h(user))*31 + h(screen), and
        // a null field hashes to 0. An object with every field null therefore hashes to 0. This
        // matches equals, which compares the same four fields.
        int itemHash = (longValue != null ? longValue.hashCode() : 0) * 31;
        longValue = this.communityId;
        int fieldHash;
        if (longValue != null) {
            fieldHash = longValue.hashCode();
        } else {
            fieldHash = 0;
        }

        int partial = (itemHash + fieldHash) * 31;
        String stringValue = this.youlaUserId;
        if (stringValue != null) {
            fieldHash = stringValue.hashCode();
        } else {
            fieldHash = 0;
        }

        stringValue = this.previousScreen;
        if (stringValue != null) {
            lastHash = stringValue.hashCode();
        }

        return (partial + fieldHash) * 31 + lastHash;
    }

    public String toString() {
        Long item = this.itemId;
        Long community = this.communityId;
        String youlaUser = this.youlaUserId;
        String previous = this.previousScreen;
        // Lists the four fields in declaration order, and null values print as the text null.
        return "TypeClassifiedsTransitionToAuthorClick(itemId=" + item + ", communityId=" + community + ", youlaUserId=" + youlaUser + ", previousScreen=" + previous + ")";
    }
}
