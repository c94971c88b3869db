/*
 * Gson model for an image style, with value equality over its type and vertical alignment.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public final class StyleBaseImage {
    @SerializedName("type")
    private StyleType type;

    @SerializedName("vertical_align")
    private Alignment verticalAlign;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StyleBaseImage)) {
            return false;
        }
        StyleBaseImage styleBaseImage = (StyleBaseImage) other;
        // Both fields are compared by reference, not with equals().
        if (this.type != styleBaseImage.type) {
            return false;
        }
        if (this.verticalAlign != styleBaseImage.verticalAlign) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // verticalAlign may be null, in which case it adds 0. type is called directly, so it must
        // be non-null here.
        return (this.type.hashCode() * 31) + (this.verticalAlign == null ? 0 : this.verticalAlign.hashCode());
    }

    @Override
    public String toString() {
        return "ExploreStylesStyleBaseImage(type=" + this.type + ", verticalAlign=" + this.verticalAlign + ')';
    }
}
