/*
 * Three prompt-display policies; Gson reads and writes each one as the lowercase string that
 * getValue also returns.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public enum ShowPromptPolicy {
    @SerializedName("after_subscribe")
    AFTER_SUBSCRIBE("after_subscribe"),
    @SerializedName("always")
    ALWAYS("always"),
    @SerializedName("never")
    NEVER("never");

    private final String value;

    ShowPromptPolicy(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
