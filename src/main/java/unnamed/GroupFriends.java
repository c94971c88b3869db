/*
 * Holds a count and two preview lists that Gson fills from the JSON keys named in the annotations,
 * and compares instances by the values of all three fields.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import com.vk.dto.common.id.UserId;

import java.util.List;

public final class GroupFriends {
    @SerializedName("count")
    private int count;
    @SerializedName("preview")
    private List<UserId> preview;
    @SerializedName("preview_profiles")
    private List<Object> previewProfiles;

    /**
     * Two instances are equal only when count matches and both lists match through
     * Intrinsics.areEqual, which also treats two null lists as equal.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof GroupFriends)) return false;

        GroupFriends that = (GroupFriends) object;
        if (count != that.count) return false;
        if (!Intrinsics.areEqual(preview, that.preview)) return false;
        if (!Intrinsics.areEqual(previewProfiles, that.previewProfiles)) return false;

        return true;
    }

    /**
     * Folds count, preview and previewProfiles into the hash in that order, and a null
     * previewProfiles adds 0.
     */
    @Override
    public int hashCode() {
        int result = count * 31;
        result = HashUtils.combine(preview, result, 31);
        result = result + (previewProfiles == null ? 0 : previewProfiles.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "GroupsGroupFriends(count="
                + count
                + ", preview="
                + preview
                + ", previewProfiles="
                + previewProfiles
                + ')';
    }
}
