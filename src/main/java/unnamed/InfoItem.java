/*
 * Immutable pair of a title and a subtitle with value equality, hashing and a readable toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class InfoItem {
    private final String title;
    private final String subtitle;

    public InfoItem(String title, String subtitle) {
        // Both checks throw on null. That is why hashCode can call hashCode on each field without
        // null checks, and why equals never sees a null field.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        this.title = title;
        this.subtitle = subtitle;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InfoItem)) {
            return false;
        } else {
            InfoItem that = (InfoItem)other;
            if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.subtitle, that.subtitle);
            }
        }
    }

    public int hashCode() {
        // Computed as title hash * 31 + subtitle hash, using the same two fields equals compares.
        // So equal items always hash alike.
        return this.title.hashCode() * 31 + this.subtitle.hashCode();
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public String toString() {
        String titleText = this.title;
        String subtitleText = this.subtitle;
        return "InfoItem(title=" + titleText + ", subtitle=" + subtitleText + ")";
    }
}
