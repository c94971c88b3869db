/*
 * Gson-mapped country record with an id and a title; equality and hash use both fields, and only
 * getters are exposed.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BaseCountry {

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BaseCountry)) {
            return false;
        }
        BaseCountry that = (BaseCountry) o;
        if (id != that.id) {
            return false;
        }
        // The title comparison is null-safe, so two null titles count as equal.
        return Intrinsics.areEqual(title, that.title);
    }

    @Override
    public int hashCode() {
        int result = id;
        // A null title adds 0, which keeps the hash consistent with equals treating null titles as
        // equal.
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    public final String getTitle() {
        return title;
    }

    public final int getId() {
        return id;
    }

    @Override
    public String toString() {
        return "BaseCountry(id=" + id + ", title=" + title + ")";
    }
}
