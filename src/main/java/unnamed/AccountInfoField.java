/*
 * Two account info fields; Gson serializes each under its lowercase name, which getValue also
 * returns.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public enum AccountInfoField {
    @SerializedName("profile")
    PROFILE("profile"),
    @SerializedName("email")
    EMAIL("email");
    
    private final String value;

    private AccountInfoField(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
