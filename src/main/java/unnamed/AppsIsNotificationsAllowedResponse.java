/*
 * Holds one boolean read from the JSON key "is_allowed", with equality, hashing and string form
 * based only on that value.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public final class AppsIsNotificationsAllowedResponse {
    /**
     * Gson fills this field from JSON. No setter exists, so it stays false unless deserialization
     * sets it.
     */
    @SerializedName("is_allowed")
    private boolean isAllowed;

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof AppsIsNotificationsAllowedResponse) && this.isAllowed == ((AppsIsNotificationsAllowedResponse) obj).isAllowed;
    }

    @Override // java.lang.Object
    public int hashCode() {
        boolean allowed = this.isAllowed;
        // True hashes to 1 and false to 0. The extra branch below sets 1 again, so it changes
        // nothing.
        int result = allowed ? 1 : 0;
        if (allowed) {
            result = 1;
        }
        return result;
    }

    public final boolean isAllowed() {
        return this.isAllowed;
    }

    @Override
    public String toString() {
        return "AppsIsNotificationsAllowedResponse(isAllowed=" + this.isAllowed + ')';
    }
}
