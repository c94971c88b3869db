/*
 * Gson-mapped entity that holds one app id, with equality based on that id.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public final class TypeOwnerButtonAppRenderItem implements TypeAction.Entity {
    @SerializedName("app_id")
    private int appId;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TypeOwnerButtonAppRenderItem)) {
            return false;
        }
        TypeOwnerButtonAppRenderItem typeOwnerButtonAppRenderItem = (TypeOwnerButtonAppRenderItem) other;
        return appId == typeOwnerButtonAppRenderItem.appId;
    }

    public int hashCode() {
        // The id itself serves as the hash, so equal ids always hash alike.
        return this.appId;
    }

    public String toString() {
        int i = this.appId;
        return "TypeOwnerButtonAppRenderItem(appId=" + i + ")";
    }

}
