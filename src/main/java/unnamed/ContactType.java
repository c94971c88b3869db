/*
 * Lists the three contact kinds; each constant maps to the lowercase JSON string in its
 * annotation, which getValue also returns.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public enum ContactType {
    @SerializedName("address")
    ADDRESS("address"),
    @SerializedName("email")
    EMAIL("email"),
    @SerializedName("phone")
    PHONE("phone");

    private final String value;

    ContactType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
