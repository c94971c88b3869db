/*
 * Item status values whose SerializedName annotations let Gson map each JSON string to a constant;
 * getValue returns the same wire string, so PAID gives "paid".
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public enum ItemStatus
{
    @SerializedName("available") AVAILABLE("available"),
    @SerializedName("deleted") DELETED("deleted"),
    @SerializedName("banned") BANNED("banned"),
    @SerializedName("protected") PROTECTED("protected"),
    @SerializedName("paid") PAID("paid");
    
    private final String wireName;

    private ItemStatus(final String value) {
        this.wireName = value;
    }

    public final String getValue() {
        return this.wireName;
    }
}
