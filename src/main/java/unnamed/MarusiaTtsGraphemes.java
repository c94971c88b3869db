/*
 * Holds a nullable qid string and an untyped result list, read from JSON by serialized name, and
 * compares, hashes and prints them as one value.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MarusiaTtsGraphemes {

    @SerializedName("qid")
    private final String qid;
    @SerializedName("result")
    private final List<Object> result;

    public MarusiaTtsGraphemes() {
        // Mask 3 sets both bits, so both fields start as null.
        this(null, null, 3, null);
    }

    public MarusiaTtsGraphemes(String qid, List<Object> result) {
        this.qid = qid;
        this.result = result;
    }

    public /* synthetic */ MarusiaTtsGraphemes(String str, List<Object> list, int i, DefaultConstructorMarker marker) {
        // Bit 0 nulls qid and bit 1 nulls result; for example, i = 2 keeps str and drops list.
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : list);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MarusiaTtsGraphemes)) {
            return false;
        }
        MarusiaTtsGraphemes marusiaTtsGraphemes = (MarusiaTtsGraphemes) other;
        // List equality goes element by element in order, so two lists holding the same items in a
        // different order are unequal.
        return Intrinsics.areEqual(this.qid, marusiaTtsGraphemes.qid) && Intrinsics.areEqual(this.result, marusiaTtsGraphemes.result);
    }

    /**
     * The hash is 31 times the qid hash plus the list hash, with null counting as 0, so two empty
     * instances both hash to 0.
     */
    public int hashCode() {
        String str = this.qid;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        List<Object> list = this.result;
        return hashCode + (list != null ? list.hashCode() : 0);
    }

    public String toString() {
        return "MarusiaTtsGraphemes(qid=" + this.qid + ", result=" + this.result + ")";
    }
}
