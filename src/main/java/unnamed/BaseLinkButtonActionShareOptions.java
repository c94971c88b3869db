/*
 * Gson-mapped share options holding one flag, read from the disable_message JSON key, with
 * equality and hashing based only on that flag.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public final class BaseLinkButtonActionShareOptions {
    @SerializedName("disable_message")
    private boolean disableMessage;

    @Override
    public boolean equals(Object object) {
        if(this == object) {
            return true;
        }

        if(!(object instanceof BaseLinkButtonActionShareOptions)) {
            return false;
        }

        return this.disableMessage == ((BaseLinkButtonActionShareOptions)object).disableMessage;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, so equal instances always hash alike.
        int result = this.disableMessage ? 1 : 0;
        return result != 0 ? 1 : result;
    }

    @Override
    public String toString() {
        return "BaseLinkButtonActionShareOptions(disableMessage=" + this.disableMessage + ")";
    }
}
