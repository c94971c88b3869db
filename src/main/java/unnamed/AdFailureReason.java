/*
 * Three ad failure reasons, each written and read by Gson as its lowercase JSON name.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public enum AdFailureReason {
    @SerializedName("timeout")
    TIMEOUT,
    @SerializedName("network_no_ad")
    NETWORK_NO_AD,
    @SerializedName("network_error")
    NETWORK_ERROR
}
