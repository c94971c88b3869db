/*
 * Two constants that Gson writes as "1" and "3", each returning that same number from getValue.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public enum Ratio {
    @SerializedName("1")
    ONE_(1),
    @SerializedName("3")
    THREE_(3);
    
    private final int value;

    private Ratio(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
