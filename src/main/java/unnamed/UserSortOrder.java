/*
 * Sort orders for users; Gson writes them as the strings "0" and "1", while getValue returns the
 * same codes as ints.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public enum UserSortOrder {
    @SerializedName("0")
    BY_RATING(0),
    @SerializedName("1")
    BY_DATE_REGISTERED(1);

    private final int value;

    private UserSortOrder(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
