/*
 * Enumerates the link kinds group, page and event. Gson maps each through its SerializedName
 * string, and getValue returns that same string.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public enum LinkType {
    @SerializedName("group")
    GROUP("group"),
    @SerializedName("page")
    PAGE("page"),
    @SerializedName("event")
    EVENT("event");
    
    private final String value;

    private LinkType(String value2) {
        this.value = value2;
    }

    public final String getValue() {
        return this.value;
    }
}
