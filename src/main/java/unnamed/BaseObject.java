/*
 * Gson value object mapping the JSON keys "title" and "id"; equality, hashing and toString all use
 * both fields.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BaseObject {
    @SerializedName("title")
    private String title;

    @SerializedName("id")
    private int objectId;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BaseObject)) {
            return false;
        }
        BaseObject baseObject = (BaseObject) other;
        // Compares the int id first and reaches the null-tolerant title comparison only when the
        // ids match.
        if (this.objectId != baseObject.objectId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, baseObject.title)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: id 2 and title "a" give 97 + 2 * 31 = 159.
        return this.title.hashCode() + (this.objectId * 31);
    }

    @Override
    public String toString() {
        return "BaseObject(id=" + this.objectId + ", title=" + this.title + ")";
    }
}
