/*
 * Gson model holding the owner_id of a hidden onboarding block. Equality and hashing use that
 * value only.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public final class OnboardingBlockHideType {
    @SerializedName("owner_id")
    private long ownerId;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnboardingBlockHideType)) return false;

        OnboardingBlockHideType that = (OnboardingBlockHideType) other;
        return this.ownerId == that.ownerId;
    }

    @Override
    public int hashCode() {
        // Long.hashCode XORs the upper and lower 32 bits. Example: ownerId 1L<<32 hashes to 1.
        return Long.hashCode(this.ownerId);
    }

    @Override
    public String toString() {
        return "TypeClassifiedsOnboardingBlockHide(ownerId=" + this.ownerId + ")";
    }
}
