/*
 * Gson-mapped value holder for a chat reached through an invite link: its type, member count,
 * photo, description, title, link and group, filled through the @SerializedName keys. equals,
 * hashCode and toString all cover the same seven fields, so two instances parsed from identical
 * JSON compare equal.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BaseLinkChat {
    @SerializedName("type")
    private ChatType type;
    @SerializedName("members_count")
    private int membersCount;
    @SerializedName("photo")
    private Photo2 photo;
    @SerializedName("description")
    private String description;
    @SerializedName("title")
    private String title;
    @SerializedName("invite_link")
    private String inviteLink;
    @SerializedName("group")
    private BaseLinkChatGroup group;

    /**
     * Gson matches the JSON value against the SerializedName strings, so 17, as a number or a
     * string, becomes GROUP. A value not listed leaves type null.
     */
    public enum ChatType {
        /**
         * The SerializedName strings must match the numeric values passed to the constructor.
         */
        @SerializedName("0") CHAT(0), @SerializedName("17") GROUP(17);

        private final int value;

        ChatType(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BaseLinkChat)) {
            return false;
        }
        BaseLinkChat baseLinkChat = (BaseLinkChat) obj;
        // Fields are compared in the same order hashCode folds them. Intrinsics.areEqual treats
        // two nulls as equal, and type is compared by reference because each enum constant is a
        // single instance.
        return !(!Intrinsics.areEqual(this.title, baseLinkChat.title) || !Intrinsics.areEqual(this.inviteLink,
                baseLinkChat.inviteLink) || this.type != baseLinkChat.type || this.membersCount != baseLinkChat.membersCount || !Intrinsics.areEqual(
                this.photo, baseLinkChat.photo) || !Intrinsics.areEqual(this.description, baseLinkChat.description) || !Intrinsics.areEqual(
                this.group, baseLinkChat.group));
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier fold starting from title's hash. HashUtils.combine handles
        // the inviteLink and membersCount steps. Every other step adds the field's hash, or 0 for
        // null, and then multiplies by 31. For example, withInviteLink 5 with a null type gives
        // withType (0 + 5) * 31 = 155.
        int titleHash = (this.title == null ? 0 : this.title.hashCode()) * 31;
        int withInviteLink = HashUtils.combine(this.inviteLink, titleHash, 31);
        // Enum hashCode is the object identity hash, so the result differs between process runs.
        // Use it only for in-memory sets and maps.
        int withType = ((this.type == null ? 0 : this.type.hashCode()) + withInviteLink) * 31;
        int withMembersCount = HashUtils.combine(this.membersCount, withType, 31);
        Photo2 photo = this.photo;
        int withPhoto = (withMembersCount + (photo == null ? 0 : photo.hashCode())) * 31;
        String description = this.description;
        int withDescription = (withPhoto + (description == null ? 0 : description.hashCode())) * 31;
        BaseLinkChatGroup group = this.group;
        // The last field is added without the trailing multiply by 31.
        return withDescription + (group == null ? 0 : group.hashCode());
    }

    @Override
    public String toString() {
        String title = this.title;
        String inviteLink = this.inviteLink;
        ChatType chatType = this.type;
        int membersCount = this.membersCount;
        Photo2 photo = this.photo;
        String description = this.description;
        BaseLinkChatGroup group = this.group;
        return "BaseLinkChat(title=" + title + ", inviteLink=" + inviteLink + ", type=" + chatType + ", membersCount=" + membersCount + ", photo=" + photo + ", description=" + description + ", group=" + group + ")";
    }
}
