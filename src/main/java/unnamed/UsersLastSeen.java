/*
 * Gson-mapped value holding an optional platform and time, both nullable Integers. It compares and
 * hashes by value.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UsersLastSeen {
    @SerializedName("platform")
    private final Integer platform;

    @SerializedName("time")
    private final Integer time;

    public UsersLastSeen() {
        this(null, null, 3, null);
    }

    public UsersLastSeen(Integer num, Integer num2) {
        this.platform = num;
        this.time = num2;
    }

    /**
     * Default-argument bridge: bit 1 nulls platform and bit 2 nulls time, so the no-argument
     * constructor's mask 3 leaves both null.
     */
    public UsersLastSeen(Integer num, Integer num2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : num, (i & 2) != 0 ? null : num2);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UsersLastSeen)) {
            return false;
        }
        UsersLastSeen usersLastSeen = (UsersLastSeen) other;
        return Intrinsics.areEqual(this.platform, usersLastSeen.platform) && Intrinsics.areEqual(this.time, usersLastSeen.time);
    }

    @Override
    public int hashCode() {
        Integer num = this.platform;
        int i = 0;
        // hash = platform hash × 31 + time hash, with null counting as 0. For example, platform 2
        // and time 5 give 67.
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        Integer num2 = this.time;
        if (num2 != null) {
            i = num2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "UsersLastSeen(platform=" + this.platform + ", time=" + this.time + ")";
    }
}
