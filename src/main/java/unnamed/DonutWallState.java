/*
 * Gson-mapped wall state whose value equality covers all three fields, including the nullable
 * available flag. Its hash is built as ((isEnabled ? 1 : 0) * 31 + hash(available)) * 31 +
 * hash(widget). For example, enabled with both objects null gives (31 + 0) * 31 + 0 = 961.
 * Intrinsics.areEqual treats two nulls as equal, so an absent available or widget only matches
 * another absent one.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DonutWallState {

    @SerializedName("widget")
    private GroupsGroupDonutWallWidget widget;

    @SerializedName("is_enabled")
    private boolean isEnabled;

    @SerializedName("available")
    private Boolean available;

    @Override
    public String toString() {
        return "GroupsGroupDonutWall(isEnabled=" + this.isEnabled + ", available=" + this.available + ", widget=" + this.widget + ")";
    }

    @Override
    public int hashCode() {
        int iHashCode = (this.isEnabled ? 1 : 0) * 31;
        Boolean bool = this.available;
        int iHashCode2 = (iHashCode + (bool == null ? 0 : bool.hashCode())) * 31;
        GroupsGroupDonutWallWidget groupsGroupDonutWallWidget = this.widget;
        return iHashCode2 + (groupsGroupDonutWallWidget != null ? groupsGroupDonutWallWidget.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DonutWallState)) {
            return false;
        }
        DonutWallState vx = (DonutWallState) other;
        if (this.isEnabled != vx.isEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.available, vx.available)) {
            return false;
        }
        return Intrinsics.areEqual(this.widget, vx.widget);
    }
}
