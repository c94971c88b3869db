/*
 * Gson enum read from the JSON strings "0", "1", "10" and "20"; getValue returns the same number
 * as an int.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public enum UserStatus {
    @SerializedName("0")
    NOTHING_TO_SAY(0),
    @SerializedName("1")
    NO_CONFIRMED_PHONE(1),
    @SerializedName("10")
    HAVE_RECOMMENDATIONS(10),
    @SerializedName("20")
    GOOD(20);

    private final int value;

    UserStatus(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
