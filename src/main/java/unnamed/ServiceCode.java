/*
 * Single service code OK, value 1, which Gson reads from and writes as "1".
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public enum ServiceCode {
    @SerializedName("1")
    OK(1);

    private final int value;

    private ServiceCode(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
