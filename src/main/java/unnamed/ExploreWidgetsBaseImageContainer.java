/*
 * Holds one image-container entry deserialized by Gson from the JSON keys type, object_id, action,
 * items and style, with value equality over all five fields.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ExploreWidgetsBaseImageContainer {
    @SerializedName("type")
    private DisplayMode type;
    @SerializedName("object_id")
    private Integer objectId;
    @SerializedName("action")
    private ExploreWidgetsBaseAction action;
    @SerializedName("items")
    private List<Object> items;
    @SerializedName("style")
    private StyleBaseImage style;

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ExploreWidgetsBaseImageContainer) {
                ExploreWidgetsBaseImageContainer other = (ExploreWidgetsBaseImageContainer) o;
                // type is compared by reference while the other fields use null-safe equals, so
                // two instances match only when all five agree.
                if (this.type == other.type && Intrinsics.areEqual(this.objectId, other.objectId)
                        && Intrinsics.areEqual(this.action, other.action)
                        && Intrinsics.areEqual(this.items, other.items)
                        && Intrinsics.areEqual(this.style, other.style)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // hashCode, equals and toString all accept a null type.
        int result = (this.type != null ? this.type.hashCode() : 0) * 31;
        Integer objectId = this.objectId;
        int styleHash = 0;
        int objectIdHash;
        if (objectId != null) {
            objectIdHash = objectId.hashCode();
        } else {
            objectIdHash = 0;
        }

        // Each field's hash, 0 for null, is added and the sum multiplied by 31 in field order;
        // with only objectId = 5 set the steps are 0, 155, 4805, 148955 and the result is 148955.
        result = (result + objectIdHash) * 31;
        ExploreWidgetsBaseAction action = this.action;
        result = (result + (action != null ? action.hashCode() : 0)) * 31;
        List<Object> items = this.items;
        result = (result + (items != null ? items.hashCode() : 0)) * 31;
        StyleBaseImage style = this.style;
        if (style != null) {
            styleHash = style.hashCode();
        }

        return result + styleHash;
    }

    @Override
    public String toString() {
        // Every field is printed, null ones as the text null.
        return "ExploreWidgetsBaseImageContainer(type=" + this.type + ", objectId=" + this.objectId + ", action=" +
                this.action + ", items=" + this.items + ", style=" + this.style + ")";
    }
}
