/*
 * Immutable pair of a required profile summary and an optional token, compared and hashed by both
 * values.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileProviderData {
    private final ProfileShortInfo profileData;
    private final String superappToken;

    public ProfileProviderData(ProfileShortInfo profileData, String superappToken) {
        // A null profile fails here, so equals and hashCode can call into profileData without
        // checks.
        Intrinsics.checkNotNullParameter(profileData, "profileData");
        this.profileData = profileData;
        this.superappToken = superappToken;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProfileProviderData)) {
            return false;
        }
        ProfileProviderData profileProviderData = (ProfileProviderData) other;
        if (!Intrinsics.areEqual(this.profileData, profileProviderData.profileData)) {
            return false;
        }
        // areEqual is null-safe, so two null tokens count as equal.
        if (!Intrinsics.areEqual(this.superappToken, profileProviderData.superappToken)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes with multiplier 31, counting a null token as 0; e.g. a profile
        // hash of 2 with a null token gives 62.
        return ((this.profileData.hashCode() * 31) + (this.superappToken == null ? 0 : this.superappToken.hashCode()));
    }

    public final String getSuperappToken() {
        return this.superappToken;
    }

    public final ProfileShortInfo getProfileData() {
        return this.profileData;
    }

    @Override
    public String toString() {
        ProfileShortInfo profileShortInfo = this.profileData;
        String str = this.superappToken;
        return "ProfileProviderData(profileData=" + profileShortInfo + ", superappToken=" + str + ")";
    }
}
