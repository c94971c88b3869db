/*
 * Button styles whose Gson names and getValue strings are the same, so both yield "primary" or
 * "secondary".
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public enum ButtonStyle {
    @SerializedName("primary")
    PRIMARY("primary"),
    @SerializedName("secondary")
    SECONDARY("secondary");
    
    private final String value;

    private ButtonStyle(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
