/*
 * Maps a button's action, title, icon and style from JSON and gives it value semantics: equals
 * compares the four fields in turn and stops at the first mismatch, and hashCode folds their
 * hashes with a multiplier of 31, so field order matters.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * JSON-mapped button in which SerializedName gives each field's key. Equality and hashing cover all four
 * fields.
 */
public final class ExploreWidgetsBaseButton {
    @SerializedName("action")
    private ExploreWidgetsBaseAction action;
    @SerializedName("title")
    private ExploreWidgetsBaseTitle title;
    @SerializedName("icon")
    private ExploreWidgetsBaseIcon icon;
    @SerializedName("style")
    private ExploreStylesStyleBaseButton style;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ExploreWidgetsBaseButton)) {
            return false;
        }
        ExploreWidgetsBaseButton button = (ExploreWidgetsBaseButton) other;
        // Intrinsics.areEqual treats two nulls as equal and one null as unequal, so absent fields
        // compare without throwing.
        if (!Intrinsics.areEqual(this.action, button.action)) {
            return false;
        } else if (!Intrinsics.areEqual(this.title, button.title)) {
            return false;
        } else if (!Intrinsics.areEqual(this.icon, button.icon)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.style, button.style);
        }
    }

    @Override
    public int hashCode() {
        // For field hashes 1, 2, 3 and 4 the result is ((1*31+2)*31+3)*31+4 = 31810; a null title,
        // icon or style adds 0.
        int result = this.action.hashCode() * 31;
        result = (result + (this.title == null ? 0 : this.title.hashCode())) * 31;
        result = (result + (this.icon == null ? 0 : this.icon.hashCode())) * 31;
        return result + (this.style != null ? this.style.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ExploreWidgetsBaseButton(action=" + this.action + ", title=" + this.title + ", icon=" + this.icon + ", style=" + this.style + ')';
    }
}
