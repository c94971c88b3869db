/*
 * Lists the API versions with their int values; Gson writes and reads each constant as the string
 * "1" or "3".
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public enum ApiVersion {
    @SerializedName("1")
    ONE_(1),
    @SerializedName("3")
    THREE_(3);
    
    private final int value;

    private ApiVersion(int value2) {
        this.value = value2;
    }

    public final int getValue() {
        return this.value;
    }
}
