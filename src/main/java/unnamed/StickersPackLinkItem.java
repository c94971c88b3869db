/*
 * Gson maps the JSON field "is_vmoji" onto the single isVmoji flag, and equality, hashing and the
 * text form all depend only on that flag.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public final class StickersPackLinkItem {
    @SerializedName("is_vmoji")
    private boolean isVmoji;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StickersPackLinkItem)) {
            return false;
        }
        StickersPackLinkItem other = (StickersPackLinkItem) o;
        return isVmoji == other.isVmoji;
    }

    @Override
    public int hashCode() {
        // The result is 1 when isVmoji is true and 0 when false, so equal objects always get equal
        // hash codes.
        int value = isVmoji ? 1 : 0;
        int result = value;
        return result != 0 ? 1 : result;
    }

    @Override
    public String toString() {
        return "StickersPackLinkItem(isVmoji=" + isVmoji + ")";
    }
}
