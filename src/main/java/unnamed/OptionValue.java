/*
 * Two options that Gson reads and writes as the strings "1" and "2", each also exposing the
 * matching int.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public enum OptionValue {
    @SerializedName("1")
    ONE_(1),
    @SerializedName("2")
    TWO_(2);

    private final int value;

    private OptionValue(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
