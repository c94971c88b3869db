/*
 * Holds the id of a newly created object, which Gson fills from the "id" JSON field. Equality,
 * hashing and toString all derive from that single int.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

// BaseCreateResponse
// Ответ при создании объекта
public final class BaseCreateResponse {
    // id созданного объекта
    @SerializedName("id")
    private int id;

    public final int getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BaseCreateResponse)) return false;
        BaseCreateResponse that = (BaseCreateResponse) other;
        return this.id == that.id;
    }

    @Override
    public int hashCode() {
        // Using the id as the hash keeps it consistent with equals. Equal ids give equal hashes.
        return this.id;
    }

    @Override
    public String toString() {
        return "BaseCreateResponse(id=" + this.id + ")";
    }
}
