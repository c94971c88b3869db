/*
 * Gson-mapped pair of a peer id and message text, with value equality over both fields.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PeerMessage {

    @SerializedName("peer_id")
    private int peerId;

    @SerializedName("message")
    private String message;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PeerMessage)) {
            return false;
        }
        PeerMessage other = (PeerMessage) obj;
        if (this.peerId != other.peerId) {
            return false;
        }
        // Intrinsics.areEqual compares null-safely and treats two null messages as equal.
        if (!Intrinsics.areEqual(this.message, other.message)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A null message adds 0; for example, peerId 2 with a null message hashes to 62.
        return (this.peerId * 31) + (this.message == null ? 0 : this.message.hashCode());
    }

    public String toString() {
        return "BaseLinkButtonActionMarketWrite(peerId=" + this.peerId + ", message=" + this.message + ')';
    }
}
