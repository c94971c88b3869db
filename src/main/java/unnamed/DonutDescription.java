/*
 * Gson-mapped data holder for the JSON keys levels, friends and current_level, with value
 * equality, hashing and a readable string over all three fields.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DonutDescription
{
    @SerializedName("levels")
    private List<Object> levels;
    @SerializedName("friends")
    private List<Object> friends;
    @SerializedName("current_level")
    private Integer currentLevel;
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DonutDescription)) {
            return false;
        }
        final DonutDescription donutDescription = (DonutDescription)o;
        // Intrinsics.areEqual counts two nulls as equal, so a field absent in both objects still
        // matches.
        return Intrinsics.areEqual(this.levels, donutDescription.levels) && Intrinsics.areEqual(this.friends, donutDescription.friends) && Intrinsics.areEqual(this.currentLevel, donutDescription.currentLevel);
    }
    
    @Override
    public int hashCode() {
        int hashCode;
        if (this.friends == null) {
            hashCode = 0;
        }
        else {
            hashCode = this.friends.hashCode();
        }
        int hashCode2;
        if (this.currentLevel == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = this.currentLevel.hashCode();
        }
        // Null friends or currentLevel count as 0; e.g. a levels hash of 1, friends 2 and
        // currentLevel 3 give 1*961 + 2*31 + 3 = 1026.
        return this.levels.hashCode() * 31 * 31 + hashCode * 31 + hashCode2;
    }
    
    @Override
    public String toString() {
        return "GroupsGroupDonutDescription(levels=" + this.levels + ", friends=" + this.friends + ", currentLevel=" + this.currentLevel + ")";
    }
}
