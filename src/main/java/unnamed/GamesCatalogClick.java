/*
 * Gson-mapped click event with a type, read from "type", and an optional "is_red_dot" flag;
 * equality and hashing cover both fields.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GamesCatalogClick implements ClickEvent.Serializable2 {

    @SerializedName("type")
    private ClickType type;

    @SerializedName("is_red_dot")
    private Boolean isRedDot;

    public enum ClickType {
        /**
         * The only constant, written and read as "notification" in JSON.
         */
        @SerializedName("notification") NOTIFICATION
    }


    @Override public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof GamesCatalogClick)) return false;

    GamesCatalogClick that = (GamesCatalogClick) other;
    if (this.type != that.type) return false;
    // areEqual treats two nulls as equal.
    if (!Intrinsics.areEqual(this.isRedDot, that.isRedDot)) return false;

    return true;
    }

    @Override public int hashCode()  {
    // Expects type to be set; a null isRedDot contributes 0.
    int result = type.hashCode();
    result = 31 * result + (isRedDot == null ? 0 : isRedDot.hashCode());
    return result;
    }

    @Override public String toString() {
    ClickType tmpType = type;
    Boolean tmpIsRedDot = isRedDot;
    return "TypeGamesCatalogClick(type=" + tmpType + ", isRedDot=" + tmpIsRedDot + ")";
    }
}
