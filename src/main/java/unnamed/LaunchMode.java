/*
 * Enum with one constant that Gson serializes as "single_app", the same string getValue returns.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public enum LaunchMode {
    @SerializedName("single_app")
    SINGLE_APP;

    private final String value;

    LaunchMode() {
        this.value = "single_app";
    }

    public final String getValue() {
        return this.value;
    }
}
