/*
 * Holds the fields of one VoIP error statistics entry and gives it value semantics: equals,
 * hashCode and toString all cover the same six fields. Two items with matching fields therefore
 * compare equal and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class VoipErrorItem implements StatScheme.Entity {

    @SerializedKey("from_peer_id")
    private String fromPeerId;

    @SerializedKey("to_peer_id")
    private String toPeerId;

    @SerializedKey("is_group_call")
    private boolean isGroupCall;

    @SerializedKey("is_incoming_call")
    private boolean isIncomingCall;

    /**
     * Nullable Boolean, so it has three states; null equals only null and hashes as 0.
     */
    @SerializedKey("has_network")
    private Boolean hasNetwork;

    @SerializedKey("exception_type")
    private String exceptionType;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VoipErrorItem)) return false;

        VoipErrorItem o = (VoipErrorItem) other;

        // areEqual compares nullable values, treating two nulls as equal.
        if (!Intrinsics.areEqual(this.fromPeerId, o.fromPeerId)) return false;
        if (!Intrinsics.areEqual(this.toPeerId, o.toPeerId)) return false;
        if (!(isGroupCall == o.isGroupCall)) return false;
        if (!(isIncomingCall == o.isIncomingCall)) return false;
        if (!Intrinsics.areEqual(this.hasNetwork, o.hasNetwork)) return false;
        if (!Intrinsics.areEqual(this.exceptionType, o.exceptionType)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = (fromPeerId == null ? 0 : fromPeerId.hashCode()) * 31;
        // combine() already multiplies by 31
        result = HashUtils.combine(toPeerId, result, 31);
        // Booleans add 1 or 0 before the next multiply by 31. For example, if result is 0 here,
        // with group true and everything after false or null, this gives (0+1)*31=31, then
        // 31*31=961, then 961*31=29791, and the final add leaves 29791.
        result = (result + (isGroupCall ? 1 : 0)) * 31;
        result = (result + (isIncomingCall ? 1 : 0)) * 31;
        Boolean network = hasNetwork;
        result = (result + (network == null ? 0 : network.hashCode())) * 31;
        String type = exceptionType;
        return result + (type == null ? 0 : type.hashCode());
    }

    @Override
    public String toString() {
        return "TypeVoipErrorItem(fromPeerId=" + fromPeerId + ", toPeerId=" + toPeerId + ", isGroupCall=" + isGroupCall + ", isIncomingCall=" + isIncomingCall + ", hasNetwork=" + hasNetwork + ", exceptionType=" + exceptionType + ")";
    }
}
