/*
 * Immutable value holding a group ban's comment, end date and reason, mapped to JSON names by Gson
 * annotations. All three fields may be null. The no-argument constructor builds an all-null
 * instance through the mask constructor. equals, hashCode and toString each cover all three
 * fields.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GroupBanInfo {
    @SerializedName("comment")
    private final String comment;
    @SerializedName("end_date")
    private final Integer endDate;
    @SerializedName("reason")
    private final BanReason reason;

    public GroupBanInfo() {
        // Mask 7 sets bits 1, 2 and 4, so every argument becomes null.
        this((String)null, (Integer)null, (BanReason)null, 7, (DefaultConstructorMarker)null);
    }

    public GroupBanInfo(String comment, Integer endDate, BanReason reason) {
        this.comment = comment;
        this.endDate = endDate;
        this.reason = reason;
    }

    // Each bit set in mask replaces the matching argument with its default (null).
    public GroupBanInfo(String comment, Integer endDate, BanReason reason, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : comment, (mask & 2) != 0 ? null : endDate, (mask & 4) != 0 ? null : reason);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GroupBanInfo)) {
            return false;
        } else {
            GroupBanInfo info = (GroupBanInfo)other;
            if (!Intrinsics.areEqual(this.comment, info.comment)) {
                return false;
            } else if (!Intrinsics.areEqual(this.endDate, info.endDate)) {
                return false;
            } else {
                // The reason is compared with ==, by identity, while comment and end date use
                // null-safe equals.
                return this.reason == info.reason;
            }
        }
    }

    @Override
    public int hashCode() {
        String comment = this.comment;
        int result = 0;
        int commentHash;
        if (comment == null) {
            commentHash = 0;
        } else {
            commentHash = comment.hashCode();
        }

        // The hash follows the 31-multiplier pattern with null counted as 0: ((h(comment) * 31) +
        // h(endDate)) * 31 + h(reason). With all fields null, the result is 0.
        commentHash *= 31;
        Integer endDate = this.endDate;
        int endDateHash;
        if (endDate == null) {
            endDateHash = 0;
        } else {
            endDateHash = endDate.hashCode();
        }

        endDateHash = (commentHash + endDateHash) * 31;
        BanReason reason = this.reason;
        if (reason != null) {
            result = reason.hashCode();
        }

        result += endDateHash;
        return result;
    }

    @Override
    public String toString() {
        return "GroupsGroupBanInfo(comment=" + this.comment + ", endDate=" + this.endDate + ", reason=" + this.reason + ")";
    }
}
