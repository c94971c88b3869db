/*
 * Gson-mapped messaging action of a single type, CREATE_CHAT, carrying an entry point and optional
 * peer and group IDs, with value equality, a matching hash and a debug string.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MessagingActionItem implements TypeAction.Entity {
    @SerializedName("action_type")
    private ActionType actionType;
    @SerializedName("entry_point")
    private String entryPoint;
    @SerializedName("peer_id")
    private Integer peerId;
    @SerializedName("group_id")
    private Long groupId;

    public enum ActionType {
        @SerializedName("CREATE_CHAT")
        CREATE_CHAT;
    }

    @Override // java.lang.Object
    public boolean equals(final Object o) {
        if(this == o) {
            return true;
        }

        if(!(o instanceof MessagingActionItem)) {
            return false;
        }

        // Enum constants are singletons, so identity comparison is exact here.
        if(this.actionType != ((MessagingActionItem)o).actionType) {
            return false;
        }

        String entryPoint = this.entryPoint;
        String otherEntryPoint = ((MessagingActionItem)o).entryPoint;

        // areEqual treats two nulls as equal, so items that lack the same optional fields still
        // match.
        if(!Intrinsics.areEqual(entryPoint, otherEntryPoint)) {
            return false;
        }

        Integer peerId = this.peerId;
        Integer otherPeerId = ((MessagingActionItem)o).peerId;

        if(!Intrinsics.areEqual(peerId, otherPeerId)) {
            return false;
        }

        Long groupId = this.groupId;
        Long otherGroupId = ((MessagingActionItem)o).groupId;

        return Intrinsics.areEqual(groupId, otherGroupId);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // actionType is dereferenced without a null check, so hashing requires it to be set. Enum
        // hashCode is identity-based, so this hash can differ between runs and should not be
        // persisted.
        int result = this.actionType.hashCode() * 0x1F;
        String entryPoint = this.entryPoint;
        result = (result + (entryPoint == null ? 0 : entryPoint.hashCode())) * 31;

        Integer peerId = this.peerId;
        result = (result + (peerId == null ? 0 : peerId.hashCode())) * 31;

        Long groupId = this.groupId;
        return result + (groupId != null ? groupId.hashCode() : 0);
    }

    @Override
    public String toString() {
        ActionType actionType = this.actionType;
        String entryPoint = this.entryPoint;
        Integer peerId = this.peerId;
        Long groupId = this.groupId;

        StringBuilder builder = new StringBuilder();
        // The printed prefix is TypeMessagingActionItem rather than the class name, so search logs
        // for that string.
        builder.append("TypeMessagingActionItem(actionType=");
        builder.append(actionType);
        builder.append(", entryPoint=");
        builder.append(entryPoint);
        builder.append(", peerId=");
        builder.append(peerId);
        builder.append(", groupId=");
        builder.append(groupId);
        builder.append(')');
        return builder.toString();
    }
}
