/*
 * Gson-mapped value holding an integer id and a nullable title; equals, hashCode and toString are
 * all built from both fields, so two items are equal exactly when their ids and titles match.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AccountHomeItem {
    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AccountHomeItem)) return false;
        AccountHomeItem accountHomeItem = (AccountHomeItem) o;
        if (this.id != accountHomeItem.id) return false;
        if (!Intrinsics.areEqual(this.title, accountHomeItem.title)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The id hash is multiplied by 31 and the title hash is added, with a null title adding 0;
        // for id 2 and a null title the result is 62.
        int hashCode = Integer.valueOf(this.id).hashCode() * 31;
        String str = this.title;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        return "AccountHomeItem(id=" + this.id + ", title=" + ((Object) this.title) + ")";
    }
}
