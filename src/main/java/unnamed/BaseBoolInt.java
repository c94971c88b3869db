/*
 * Two-valued flag that Gson reads and writes under the names "0" and "1", each keeping that int.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public enum BaseBoolInt {
    @SerializedName("0")
    NO(0),
    @SerializedName("1")
    YES(1);
    
    private final int value;

    BaseBoolInt(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
