/*
 * A Gson-mapped value made of a status and an optional number of minutes, with value equality over
 * both fields.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GroupsOnlineStatus {
    @SerializedName("status")
    private AnswerState status;
    @SerializedName("minutes")
    private Integer minutes;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GroupsOnlineStatus)) return false;

        GroupsOnlineStatus that = (GroupsOnlineStatus) o;

        // Uses identity comparison for status, while minutes is compared by value and null-safely,
        // so two null minutes count as equal.
        if (status != that.status) return false;
        return Intrinsics.areEqual(minutes, that.minutes);
    }

    @Override
    public int hashCode() {
        int result = status.hashCode();
        // A null minutes value adds 0, matching equals, which treats two nulls as equal.
        result = 31 * result + (minutes != null ? minutes.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GroupsOnlineStatus(status=" + status + ", minutes=" + minutes + ")";
    }
}
