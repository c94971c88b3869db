/*
 * Single-constant enum serialized by Gson as "1", with getValue returning 1.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public enum PropertyCheck {
    @SerializedName("1")
    PROPERTY_EXISTS(1);

    private final int value;

    PropertyCheck(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
