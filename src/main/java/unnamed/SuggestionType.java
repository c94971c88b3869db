/*
 * Enumerates the suggestion kinds, each carrying the lowercase string that Gson uses as its JSON
 * name and that getValue returns.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public enum SuggestionType {
    @SerializedName("hints") HINTS("hints"),
    @SerializedName("random") RANDOM("random"),
    @SerializedName("mobile") MOBILE("mobile"),
    @SerializedName("name") NAME("name"),
    @SerializedName("smart") SMART("smart");

    private final String value;

    SuggestionType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
