/*
 * Lists four exposure scopes. Gson reads and writes each by its SerializedName string, and
 * getValue returns the same string stored in the constant.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public enum ExposureScope {
    @SerializedName("internal") INTERNAL("internal"),
    @SerializedName("internal_hidden") INTERNAL_HIDDEN("internal_hidden"),
    @SerializedName("external") EXTERNAL("external"),
    @SerializedName("authorize") AUTHORIZE("authorize");

    private final String value;

    private ExposureScope(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
