/*
 * Gson-mapped value holding placeholder text, a link button and a description, with value equality
 * over all three fields.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DonutPlaceholder {
    @SerializedName("text")
    private String text;
    @SerializedName("button")
    private BaseLinkButton button;
    @SerializedName("description")
    private String description;

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DonutPlaceholder)) {
            return false;
        }
        final DonutPlaceholder donutPlaceholder = (DonutPlaceholder) other;
        // Intrinsics.areEqual treats two nulls as equal, so fields that are null on both sides
        // still match.
        return Intrinsics.areEqual(text, donutPlaceholder.text) &&
                Intrinsics.areEqual(button, donutPlaceholder.button) &&
                Intrinsics.areEqual(description, donutPlaceholder.description);
    }

    @Override
    public int hashCode() {
        int hashCode;
        // Folds the fields with factor 31 as ((text·31 + button)·31) + description, and a null
        // description counts as 0.
        final int result = text.hashCode() * 31;
        final int n = (button.hashCode() + result) * 31;
        String description;
        if ((description = this.description) == null) {
            hashCode = 0;
        } else {
            hashCode = description.hashCode();
        }

        return n + hashCode;
    }

    @Override
    public String toString() {
        final String text = this.text;
        final BaseLinkButton button = this.button;
        final String description = this.description;
        // Prints as ArticlesArticleDonutPlaceholder(text=…, button=…, description=…), and null
        // fields appear as null.
        return "ArticlesArticleDonutPlaceholder(text=" + text + ", button=" + button + ", description=" + description + ")";
    }
}
