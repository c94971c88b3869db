/*
 * Wraps the owner_id value from JSON and gives it value semantics: two instances are equal exactly
 * when their owner ids match, and the hash is Long.hashCode of that id.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public final class ClassifiedsOnboardingBlockView {
    @SerializedName("owner_id")
    private long ownerId;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ClassifiedsOnboardingBlockView)) return false;
        ClassifiedsOnboardingBlockView that = (ClassifiedsOnboardingBlockView) other;
        return this.ownerId == that.ownerId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.ownerId);
    }

    @Override
    public String toString() {
        long ownerId = this.ownerId;
        return "TypeClassifiedsOnboardingBlockView(ownerId=" + ownerId + ")";
    }
}
