/*
 * Gson-mapped click record holding only an owner id; equality and hash depend on that id alone.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public final class NewPostOnboardingClickItem {

    @SerializedName("owner_id")
    private long ownerId;

    @Override
    public boolean equals(final Object other) {
        if (this == other)
            return true;
        if (!(other instanceof NewPostOnboardingClickItem))
            return false;
        final NewPostOnboardingClickItem that = (NewPostOnboardingClickItem) other;
        return ownerId == that.ownerId;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits together with XOR.
        return Long.hashCode(ownerId);
    }

    @Override
    public String toString() {
        return "TypeClassifiedsNewPostOnboardingClickItem(ownerId=" + ownerId + ")";
    }
}
