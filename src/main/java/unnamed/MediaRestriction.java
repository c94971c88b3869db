/*
 * Value class for restriction data read from JSON. Gson fills the private fields by their
 * SerializedName keys, and no accessors are declared. equals, hashCode and toString compare, hash
 * and print all eleven fields in declaration order.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * JSON-mapped restriction data for media. It holds a title, text, a button, per-state messages,
 * icon lists, a disclaimer type and a link, each bound to its SerializedName key.
 */
public final class MediaRestriction {

    @SerializedName("title")
    private String title;

    @SerializedName("text")
    private String text;

    @SerializedName("button")
    private ButtonInfo button;

    @SerializedName("blur")
    private Messages blur;

    @SerializedName("can_play")
    private Messages canPlay;

    @SerializedName("can_preview")
    private Messages canPreview;

    /**
     * With element type Object, Gson picks generic values such as maps, strings and numbers for
     * each entry.
     */
    @SerializedName("card_icon")
    private List<Object> cardIcon;

    /**
     * The field is boxed, so a missing key leaves it null instead of 0.
     */
    @SerializedName("disclaimer_type")
    private Integer disclaimerType;

    @SerializedName("list_icon")
    private List<Object> listIcon;

    @SerializedName("always_shown")
    private Messages alwaysShown;

    @SerializedName("mute_info_link")
    private String muteInfoLink;

    @Override
    public boolean equals(Object other) {
        // Identity short-circuits first; after that each field is checked in declaration order,
        // and the first mismatch returns false. Intrinsics.areEqual treats two nulls as equal.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false; the class is final, so no
        // subclass instance can pass this check.
        if (!(other instanceof MediaRestriction)) {
            return false;
        }
        MediaRestriction other2 = (MediaRestriction) other;
        if (!Intrinsics.areEqual(this.title, other2.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, other2.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.button, other2.button)) {
            return false;
        }
        if (this.blur != other2.blur) {
            return false;
        }
        if (this.canPlay != other2.canPlay) {
            return false;
        }
        if (this.canPreview != other2.canPreview) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardIcon, other2.cardIcon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.disclaimerType, other2.disclaimerType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.listIcon, other2.listIcon)) {
            return false;
        }
        if (this.alwaysShown != other2.alwaysShown) {
            return false;
        }
        // The last comparison is returned directly, so true means all eleven fields matched.
        return Intrinsics.areEqual(this.muteInfoLink, other2.muteInfoLink);
    }

    @Override
    public int hashCode() {
        int result;
        // Each step multiplies the running total by 31 and adds the next field's hash, with null
        // counting as 0, and int overflow wraps silently. With every field null the result is 0.
        // With only muteInfoLink set, the result is exactly that string's hashCode, because the
        // last field is added after the final multiply.
        int result2 = (this.title == null ? 0 : this.title.hashCode()) * 31;
        String str = this.text;
        // result3 stays 0 unless muteInfoLink is non-null; result and result2 are reused as
        // scratch values for the other fields.
        int result3 = 0;
        if (str == null) {
            result = 0;
        } else {
            result = str.hashCode();
        }
        int result4 = (result2 + result) * 31;
        ButtonInfo buttonInfo = this.button;
        if (buttonInfo == null) {
            result2 = 0;
        } else {
            result2 = buttonInfo.hashCode();
        }
        int result5 = (result4 + result2) * 31;
        Messages messages = this.blur;
        if (messages == null) {
            result = 0;
        } else {
            result = messages.hashCode();
        }
        int result6 = (result5 + result) * 31;
        Messages messages2 = this.canPlay;
        if (messages2 == null) {
            result = 0;
        } else {
            result = messages2.hashCode();
        }
        int result7 = (result6 + result) * 31;
        Messages messages3 = this.canPreview;
        if (messages3 == null) {
            result = 0;
        } else {
            result = messages3.hashCode();
        }
        int result8 = (result7 + result) * 31;
        List<Object> list = this.cardIcon;
        if (list == null) {
            result = 0;
        } else {
            result = list.hashCode();
        }
        int result9 = (result8 + result) * 31;
        Integer num = this.disclaimerType;
        if (num == null) {
            result = 0;
        } else {
            result = num.hashCode();
        }
        int result10 = (result9 + result) * 31;
        List<Object> list2 = this.listIcon;
        if (list2 == null) {
            result = 0;
        } else {
            result = list2.hashCode();
        }
        int result11 = (result10 + result) * 31;
        Messages messages4 = this.alwaysShown;
        if (messages4 == null) {
            result = 0;
        } else {
            result = messages4.hashCode();
        }
        int result12 = (result11 + result) * 31;
        String str2 = this.muteInfoLink;
        if (str2 != null) {
            result3 = str2.hashCode();
        }
        return result12 + result3;
    }

    @Override
    public String toString() {
        String str = this.title;
        String str2 = this.text;
        ButtonInfo buttonInfo = this.button;
        Messages messages = this.blur;
        Messages messages2 = this.canPlay;
        Messages messages3 = this.canPreview;
        List<Object> list = this.cardIcon;
        Integer num = this.disclaimerType;
        List<Object> list2 = this.listIcon;
        Messages messages4 = this.alwaysShown;
        // Null fields print as the text null, and nested objects use their own toString.
        return "MediaRestriction(title=" + str + ", text=" + str2 + ", button=" + buttonInfo + ", blur=" + messages + ", canPlay=" + messages2 + ", canPreview=" + messages3 + ", cardIcon=" + list + ", disclaimerType=" + num + ", listIcon=" + list2 + ", alwaysShown=" + messages4 + ", muteInfoLink=" + this.muteInfoLink + ")";
    }
}
