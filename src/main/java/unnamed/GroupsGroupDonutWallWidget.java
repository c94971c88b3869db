/*
 * Holds a JSON-mapped widget with a button, text, title and image list, filled through Gson's
 * SerializedName keys. Equality, hashing and toString all cover the same four fields and treat a
 * null field as an ordinary value.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GroupsGroupDonutWallWidget {
    /**
     * Кнопка с действием
     */
    @SerializedName("button")
    private BaseLinkButton button;

    /**
     * Описание виджета
     */
    @SerializedName("text")
    private String text;

    /**
     * Заголовок виджета
     */
    @SerializedName("title")
    private String title;

    /**
     * Массив с изображениями к виджету
     */
    @SerializedName("image")
    private List<Object> image;

    @Override
    public boolean equals(Object other) {
        // Fields are compared null-safely, so two instances whose four fields are all null are
        // equal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupsGroupDonutWallWidget)) {
            return false;
        }
        GroupsGroupDonutWallWidget rhs = ((GroupsGroupDonutWallWidget) other);
        if (!Intrinsics.areEqual(this.image, rhs.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, rhs.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, rhs.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.button, rhs.button)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result1;
        // hashCode allows image, text, title and button to be null.
        result1 = (this.image == null ? 0 : this.image.hashCode()) * 31;
        // Text and title are each passed with multiplier 31 to HashUtils.combine, and button is
        // added last with no multiplier.
        result1 = HashUtils.combine(this.text, result1, 31);
        result1 = HashUtils.combine(this.title, result1, 31);
        return result1 + (this.button == null ? 0 : this.button.hashCode());
    }

    @Override
    public String toString() {
        // Null fields print as the word null through string concatenation.
        return "GroupsGroupDonutWallWidget(image=" + this.image + ", text=" + this.text + ", title="
                + this.title + ", button=" + this.button + ")";
    }
}
