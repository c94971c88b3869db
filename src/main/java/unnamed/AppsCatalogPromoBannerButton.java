/*
 * Holds a promo banner button's title and action, which Gson fills from the "title" and "action"
 * JSON keys, and gives the button value equality over those two fields.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AppsCatalogPromoBannerButton {
    @SerializedName("action")
    private AppsCatalogBaseAction action;
    @SerializedName("title")
    private String title;

    @Override
    public boolean equals(Object obj) {
        if(this == (obj)) {
            return true;
        }
        if(!(obj instanceof AppsCatalogPromoBannerButton)) {
            return false;
        }
        // Compares title first, then action; Intrinsics.areEqual treats two nulls as equal.
        if(!Intrinsics.areEqual(title, ((AppsCatalogPromoBannerButton)obj).title)) {
            return false;
        }
        return Intrinsics.areEqual(action, ((AppsCatalogPromoBannerButton)obj).action);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as title × 31 + action, over the same fields equals compares.
        return title.hashCode() * 0x1F + action.hashCode();
    }

    @Override
    public String toString() {
        return "AppsCatalogPromoBannerButton(title=" + title + ", action=" + action + ")";

    }
}
