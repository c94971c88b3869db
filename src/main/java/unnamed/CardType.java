/*
 * An enum with one constant whose Gson name and getValue string are both "app_card".
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public enum CardType {

    @SerializedName("app_card")
    APP_CARD;

    private final String value = "app_card";

    CardType() {
    }

    public final String getValue() {
        return this.value;
    }
}
