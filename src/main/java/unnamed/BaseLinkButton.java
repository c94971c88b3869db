/*
 * Immutable Gson-mapped model of a link button: each field is read from the JSON key in its
 * SerializedName, and equality, hashing and text form cover all ten fields. The main constructor
 * stores its arguments directly. The mask constructor first replaces chosen arguments with null.
 * The no-argument constructor goes through the mask constructor with every bit set, so each field
 * starts as null.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.vk.dto.common.id.UserId;

public final class BaseLinkButton {
    @SerializedName("action")
    private final BaseLinkButtonAction action;
    @SerializedName("album_id")
    private final Integer albumId;
    @SerializedName("artist_id")
    private final String artistId;
    @SerializedName("block_id")
    private final String blockId;
    @SerializedName("curator_id")
    private final Integer curatorId;
    @SerializedName("icon")
    private final String icon;
    @SerializedName("owner_id")
    private final UserId ownerId;
    @SerializedName("section_id")
    private final String sectionId;
    @SerializedName("style")
    private final ButtonStyle style;
    @SerializedName("title")
    private final String title;

    /**
     * Argument order differs from field order: num is stored as albumId, and title comes second
     * even though it is the last field declared.
     */
    public BaseLinkButton(BaseLinkButtonAction action, String title, String blockId,
            String sectionId, String artistId, Integer curatorId, Integer num, UserId ownerId,
            String icon, ButtonStyle style) {
        this.action = action;
        this.title = title;
        this.blockId = blockId;
        this.sectionId = sectionId;
        this.artistId = artistId;
        this.curatorId = curatorId;
        this.albumId = num;
        this.ownerId = ownerId;
        this.icon = icon;
        this.style = style;
    }

    public BaseLinkButton() {
        // Mask 1023 is binary 1111111111, which sets every bit from 1 to 512, so all ten arguments
        // become null; the trailing marker argument is not read.
        this(null, null, null, null, null, null, null, null, null, null, 1023, null);
    }

    public BaseLinkButton(BaseLinkButtonAction baseLinkButtonAction, String str, String str2, String str3, String str4, Integer num, Integer num2, UserId userId, String str5, ButtonStyle buttonStyle, int mask, DefaultConstructorMarker marker) {
        // Each bit of mask stands for one argument position, from 1 for action up to 512 for
        // style, and a set bit replaces that argument with null. For example, mask 6 (2 plus 4)
        // nulls title and blockId and keeps the rest.
        this((mask & 1) != 0 ? null : baseLinkButtonAction, (mask & 2) != 0 ? null : str, (mask & 4) != 0 ? null : str2, (mask & 8) != 0 ? null : str3, (mask & 16) != 0 ? null : str4, (mask & 32) != 0 ? null : num, (mask & 64) != 0 ? null : num2, (mask & 128) != 0 ? null : userId, (mask & 256) != 0 ? null : str5, (mask & 512) == 0 ? buttonStyle : null);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BaseLinkButton)) {
            return false;
        }
        BaseLinkButton baseLinkButton = (BaseLinkButton) other;
        // Nullable fields are compared with Intrinsics.areEqual, which treats two nulls as equal;
        // style is compared by reference.
        return Intrinsics.areEqual(this.action, baseLinkButton.action) && Intrinsics.areEqual(this.title, baseLinkButton.title) && Intrinsics.areEqual(this.blockId, baseLinkButton.blockId) && Intrinsics.areEqual(this.sectionId, baseLinkButton.sectionId) && Intrinsics.areEqual(this.artistId, baseLinkButton.artistId) && Intrinsics.areEqual(this.curatorId, baseLinkButton.curatorId) && Intrinsics.areEqual(this.albumId, baseLinkButton.albumId) && Intrinsics.areEqual(this.ownerId, baseLinkButton.ownerId) && Intrinsics.areEqual(this.icon, baseLinkButton.icon) && this.style == baseLinkButton.style;
    }

    public int hashCode() {
        BaseLinkButtonAction baseLinkButtonAction = this.action;
        int i = 0;
        // Standard 31-multiplier fold in constructor order, with null counted as 0, over the same
        // fields equals compares. For example, if only style is set, every earlier term is 0 and
        // the result is just style.hashCode().
        int hashCode = (baseLinkButtonAction != null ? baseLinkButtonAction.hashCode() : 0) * 31;
        String str = this.title;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.blockId;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.sectionId;
        int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.artistId;
        int hashCode5 = (hashCode4 + (str4 != null ? str4.hashCode() : 0)) * 31;
        Integer num = this.curatorId;
        int hashCode6 = (hashCode5 + (num != null ? num.hashCode() : 0)) * 31;
        Integer num2 = this.albumId;
        int hashCode7 = (hashCode6 + (num2 != null ? num2.hashCode() : 0)) * 31;
        UserId userId = this.ownerId;
        int hashCode8 = (hashCode7 + (userId != null ? userId.hashCode() : 0)) * 31;
        String str5 = this.icon;
        int hashCode9 = (hashCode8 + (str5 != null ? str5.hashCode() : 0)) * 31;
        ButtonStyle buttonStyle = this.style;
        if (buttonStyle != null) {
            i = buttonStyle.hashCode();
        }
        return hashCode9 + i;
    }

    public String toString() {
        BaseLinkButtonAction baseLinkButtonAction = this.action;
        String str = this.title;
        String str2 = this.blockId;
        String str3 = this.sectionId;
        String str4 = this.artistId;
        Integer num = this.curatorId;
        Integer num2 = this.albumId;
        UserId userId = this.ownerId;
        String str5 = this.icon;
        ButtonStyle buttonStyle = this.style;
        // Lists every field as name=value in constructor order, printing null for fields that are
        // unset.
        return "BaseLinkButton(action=" + baseLinkButtonAction + ", title=" + str + ", blockId=" + str2 + ", sectionId=" + str3 + ", artistId=" + str4 + ", curatorId=" + num + ", albumId=" + num2 + ", ownerId=" + userId + ", icon=" + str5 + ", style=" + buttonStyle + ")";
    }
}
