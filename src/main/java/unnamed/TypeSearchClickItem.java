/*
 * Statistics payload for a click in search results, serialized by Gson under the keys given in
 * @SerializedName. Equality, hashing and toString cover all five fields: action, query text, block
 * position, block name and referring screen. The nested ClickAction enum lists the action names
 * the payload can carry, many of them in a plain form and an _out form.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class TypeSearchClickItem implements StatEvent.Payload {
    /**
     * Gson writes these keys, not the Java field names, so renaming a field leaves the JSON
     * unchanged, while editing an annotation changes the output.
     */
    @SerializedName("ref_screen")
    private Screen refScreen;
    @SerializedName("action")
    private ClickAction action;
    @SerializedName("query_text")
    private String queryText;
    @SerializedName("block_position")
    private Integer blockPosition;

    /**
     * Each constant is written as its annotation value; for example, WRITE_MSG_OUT serializes as
     * "write_msg_out".
     */
    public enum ClickAction {
        @SerializedName("start") START,
        @SerializedName("tap") TAP,
        @SerializedName("play") PLAY,
        @SerializedName("write_msg") WRITE_MSG,
        @SerializedName("remove_friend") REMOVE_FRIEND,
        @SerializedName("add_friend") ADD_FRIEND,
        @SerializedName("join_group_out") JOIN_GROUP_OUT,
        @SerializedName("join_group") JOIN_GROUP,
        @SerializedName("send_message_out") SEND_MESSAGE_OUT,
        @SerializedName("write_msg_out") WRITE_MSG_OUT,
        @SerializedName("add_friend_out") ADD_FRIEND_OUT,
        @SerializedName("leave_group_out") LEAVE_GROUP_OUT,
        @SerializedName("remove_friend_out") REMOVE_FRIEND_OUT,
        @SerializedName("money") MONEY,
        @SerializedName("fave_out") FAVE_OUT,
        @SerializedName("fave") FAVE,
        @SerializedName("send_message") SEND_MESSAGE,
        @SerializedName("money_out") MONEY_OUT,
        @SerializedName("add_friends") ADD_FRIENDS,
        @SerializedName("open_app") OPEN_APP,
        @SerializedName("unfave") UNFAVE,
        @SerializedName("unfave_out") UNFAVE_OUT,
        @SerializedName("leave_group") LEAVE_GROUP,
        @SerializedName("call") CALL,
        @SerializedName("call_out") CALL_OUT,
        @SerializedName("send_gift") SEND_GIFT,
        @SerializedName("show_stories") SHOW_STORIES
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TypeSearchClickItem)) return false;

        TypeSearchClickItem it = (TypeSearchClickItem) other;

        // action is an enum and is compared by identity. queryText, blockPosition and blockName
        // use null-aware equals, and refScreen is compared with ==, so it must be the same
        // instance.
        if (this.action != it.action) return false;
        if (!Intrinsics.areEqual(this.queryText, it.queryText)) return false;
        if (!Intrinsics.areEqual(this.blockPosition, it.blockPosition)) return false;
        if (!Intrinsics.areEqual(this.blockName, it.blockName)) return false;
        return this.refScreen == it.refScreen;
    }

    /**
     * Although declared after equals, this field belongs to the payload and to equals, hashCode
     * and toString like the others.
     */
    @SerializedName("block_name")
    private String blockName;

    @Override
    public int hashCode() {
        // Folds the fields with a multiplier of 31 in the order action, queryText, blockPosition,
        // blockName, refScreen, with null fields adding 0; for example, if only action is set and
        // its hash is h, the result is h times 31 to the fourth power.
        int result = this.action.hashCode();
        result = result * 31 + ((this.queryText == null) ? 0 : this.queryText.hashCode());
        result = result * 31 + ((this.blockPosition == null) ? 0 : this.blockPosition.hashCode());
        result = result * 31 + ((this.blockName == null) ? 0 : this.blockName.hashCode());
        result = result * 31 + ((this.refScreen == null) ? 0 : this.refScreen.hashCode());
        return result;
    }

    @Override
    public String toString() {
        ClickAction clickAction = this.action;
        String str1 = this.queryText;
        Integer integer = this.blockPosition;
        String str2 = this.blockName;
        Screen screen = this.refScreen;
        // Lists the fields in the same order that hashCode folds them, with refScreen last.
        return "TypeSearchClickItem(action=" + clickAction + ", queryText=" + str1 + ", blockPosition=" + integer + ", blockName=" + str2 + ", refScreen=" + screen + ")";
    }
}
