/*
 * Three admin roles that Gson reads and writes as numeric strings; getValue returns the same
 * number as an int.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Each constant's numeric value matches its SerializedName string.
 */
public enum AdminRole {
    @SerializedName("1")
    MODERATOR(1),
    @SerializedName("2")
    EDITOR(2),
    @SerializedName("3")
    ADMINISTRATOR(3);

    private final int value;

    AdminRole(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
