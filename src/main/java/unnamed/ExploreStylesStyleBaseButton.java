/*
 * Holds a button type that Gson fills from the JSON "type" key; equality, hashing and the text
 * form all rest on that single field.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public final class ExploreStylesStyleBaseButton {
    @SerializedName("type")
    private ButtonType type;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExploreStylesStyleBaseButton)) {
            return false;
        }
        return this.type == ((ExploreStylesStyleBaseButton) other).type;
    }

    public int hashCode() {
        return this.type.hashCode();
    }

    public String toString() {
        return "ExploreStylesStyleBaseButton(type=" + this.type + ')';
    }
}
