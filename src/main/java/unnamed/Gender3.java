/*
 * Gender codes that Gson reads and writes as the strings "0", "1" and "2". getValue returns the
 * matching int.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public enum Gender3 {
    @SerializedName("0")
    UNKNOWN(0),
    @SerializedName("1")
    FEMALE(1),
    @SerializedName("2")
    MALE(2);

    private final int value;

    private Gender3(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
