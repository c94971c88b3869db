/*
 * Lists a single category layout whose value string matches the JSON name Gson maps to it.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public enum CategoryLayout {
    @SerializedName("categories_vertical_list")
    CATEGORIES_VERTICAL_LIST;

    private final String value = "categories_vertical_list";

    CategoryLayout() {
    }

    public final String getValue() {
        return this.value;
    }
}
