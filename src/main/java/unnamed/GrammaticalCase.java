/*
 * Enumerates six grammatical cases, each carrying a short code that Gson uses through
 * @SerializedName and that getValue returns.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public enum GrammaticalCase {
    @SerializedName("nom")
    NOMINATIVE("nom"),
    @SerializedName("gen")
    GENITIVE("gen"),
    @SerializedName("dat")
    DATIVE("dat"),
    @SerializedName("acc")
    ACCUSATIVE("acc"),
    @SerializedName("ins")
    INSTRUMENTAL("ins"),
    @SerializedName("abl")
    PREPOSITIONAL("abl");

    /**
     * The same string as the constant's serialized name.
     */
    private final String code;

    GrammaticalCase(String code) {
        this.code = code;
    }
    /**
     * @return the string code of this case
     */
    public final String getValue() {
        return code;
    }
}
