/*
 * Holds an optional count that Gson reads from the "count" field, with value equality based on
 * that one nullable Integer.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BaseObjectCount {
    @SerializedName("count")
    private final Integer count;

    public BaseObjectCount() {
        this(null, 1, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BaseObjectCount)) {
            return false;
        }
        return Intrinsics.areEqual(this.count, ((BaseObjectCount) obj).count);
    }

    @Override
    public int hashCode() {
        Integer num = this.count;
        if (num == null) {
            return 0;
        }
        return num.hashCode();
    }

    @Override
    public String toString() {
        return "BaseObjectCount(count=" + this.count + ')';
    }

    public BaseObjectCount(Integer num) {
        this.count = num;
    }

    /**
     * Default-argument constructor: when bit 0 of i is set, num is ignored and null is used, which
     * is how the no-argument constructor gets a null count.
     */
    public BaseObjectCount(Integer num, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : num);
    }
}
