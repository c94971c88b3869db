/*
 * Value object for a city whose integer id and title are filled by Gson from the keys "id" and
 * "title", with equality, hashing and text form all built from both fields.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BaseCity {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BaseCity)) {
            return false;
        } else {
            BaseCity city = (BaseCity) other;
            // Ids are compared first and the title only when they match, and two null titles count
            // as equal.
            if (this.id != city.id) {
                return false;
            } else {
                return Intrinsics.areEqual(this.title, city.title);
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.id;
        // A null title adds 0, so for example id 5 with a null title hashes to 5 * 31 + 0 = 155.
        result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
        return result;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getId() {
        return this.id;
    }

    @Override
    public String toString() {
        return "BaseCity(id=" + this.id + ", title=" + this.title + ")";
    }
}
