/*
 * Gson-mapped pair of a suggests list and an optional action index. It has value equality over
 * both fields. No constructor or setter is declared, so the fields change only through their
 * SerializedName keys.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MarusiaSuggestsItem {
    @SerializedName("suggests")
    private List<Object> suggests;
    @SerializedName("action_index")
    private Integer actionIndex;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MarusiaSuggestsItem)) {
            return false;
        } else {
            MarusiaSuggestsItem that = (MarusiaSuggestsItem)other;
            if (!Intrinsics.areEqual(this.suggests, that.suggests)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.actionIndex, that.actionIndex);
            }
        }
    }

    public int hashCode() {
        // suggests is dereferenced directly, so hashCode throws NullPointerException when suggests
        // is null. A null actionIndex contributes 0.
        int suggestsHash = this.suggests.hashCode();
        Integer index = this.actionIndex;
        int indexHash;
        if (index != null) {
            indexHash = index.hashCode();
        } else {
            indexHash = 0;
        }

        // Computed as suggests hash * 31 + index hash, using the same two fields equals compares.
        return suggestsHash * 31 + indexHash;
    }

    public String toString() {
        List suggestList = this.suggests;
        Integer index = this.actionIndex;
        return "TypeMarusiaSuggestsItem(suggests=" + suggestList + ", actionIndex=" + index + ")";
    }
}
