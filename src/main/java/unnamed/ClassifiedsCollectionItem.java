/*
 * Gson-mapped item holding one optional source screen, written under "source_screen", with value
 * equality on that field.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ClassifiedsCollectionItem {
    @SerializedName("source_screen")
    private final Screen sourceScreen;

    public ClassifiedsCollectionItem(Screen sourceScreen) {
        this.sourceScreen = sourceScreen;
    }

    /**
     * Mask bit 1 replaces the given screen with null; the no-argument constructor passes mask 1
     * and so has no source screen.
     */
    public ClassifiedsCollectionItem(Screen sourceScreen, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : sourceScreen);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ClassifiedsCollectionItem)) {
            return false;
        } else {
            ClassifiedsCollectionItem item = (ClassifiedsCollectionItem)other;
            // Compares by reference, so items are equal only when they hold the same Screen
            // instance or both hold null.
            return this.sourceScreen == item.sourceScreen;
        }
    }

    public int hashCode() {
        Screen screen = this.sourceScreen;
        int hash;
        // A null screen hashes to 0, consistent with two empty items being equal.
        if (screen == null) {
            hash = 0;
        } else {
            hash = screen.hashCode();
        }

        return hash;
    }

    public String toString() {
        return "TypeClassifiedsViewCollectionItem(sourceScreen=" + this.sourceScreen + ")";
    }

    public ClassifiedsCollectionItem() {
        this((Screen)null, 1, (DefaultConstructorMarker)null);
    }
}
