/*
 * Models a user passport in two forms: NewPassport, built from PassportData, and OldPassport,
 * built directly from a ProfileShortInfo, each with an optional superapp token. Both expose a
 * profile through getProfile, so callers can read it without knowing which form they hold. Each
 * subclass stores its own copy of the token and overrides getSuperappToken, and its equals,
 * hashCode and toString go through that override.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Passport {
    private final String superappToken;

    /**
     * Stores the token that the base getSuperappToken returns; both subclasses override that
     * getter and return their own copy instead.
     */
    private Passport(String str) {
        superappToken = str;
    }

    /**
     * Entry point for subclasses; the marker argument is ignored and is passed as null.
     */
    public Passport(String str, DefaultConstructorMarker marker) {
        this(str);
    }

    public String getSuperappToken() {
        return superappToken;
    }

    public abstract ProfileShortInfo getProfile();

    public static final class NewPassport extends Passport {

        private final PassportData data;
        private final String superappToken;

        /**
         * data must be non-null and is checked after the superclass constructor has already stored
         * the token; str may be null.
         */
        public NewPassport(PassportData passportData, String str) {
            super(str, null);
            Intrinsics.checkNotNullParameter(passportData, "data");
            this.data = passportData;
            superappToken = str;
        }


        public final PassportData getData() {
            return this.data;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NewPassport)) {
                return false;
            }
            NewPassport newPassport = (NewPassport) obj;
            // Only another NewPassport can be equal, so a NewPassport and an OldPassport never
            // match, even with the same profile and token.
            if (!Intrinsics.areEqual(this.data, newPassport.data)) {
                return false;
            }
            if (!Intrinsics.areEqual(getSuperappToken(), newPassport.getSuperappToken())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // data is non-null by construction and a null token adds 0; for example, data hashing
            // to h with no token gives h * 31.
            return (this.data.hashCode() * 31) + (getSuperappToken() == null ? 0 : getSuperappToken().hashCode());
        }

        @Override
        public String getSuperappToken() {
            return this.superappToken;
        }

        @Override
        public ProfileShortInfo getProfile() {
            // Reads the profile through the user data inside PassportData rather than keeping a
            // separate field.
            return this.data.getUserData().getProfile();
        }

        @Override
        public String toString() {
            PassportData passportData = this.data;
            String superappToken2 = getSuperappToken();
            return "NewPassport(data=" + passportData + ", superappToken=" + superappToken2 + ")";
        }
    }

    public final static class OldPassport extends Passport {
        private final ProfileShortInfo profile;
        private final String superappToken;

        public OldPassport(ProfileShortInfo profileShortInfo, String str) {
            super(str, null);
            // A null profile throws here, which lets hashCode and getProfile use it without
            // checks.
            Intrinsics.checkNotNullParameter(profileShortInfo, "profile");
            this.profile = profileShortInfo;
            this.superappToken = str;
        }

        public final ProfileShortInfo getProfileValue() {
            return this.profile;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OldPassport)) {
                return false;
            }
            OldPassport oldPassport = (OldPassport) obj;
            if (!Intrinsics.areEqual(this.profile, oldPassport.profile)) {
                return false;
            }
            if (!Intrinsics.areEqual(getSuperappToken(), oldPassport.getSuperappToken())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return (this.profile.hashCode() * 31) + (getSuperappToken() == null ? 0 : getSuperappToken().hashCode());
        }

        @Override
        public String getSuperappToken() {
            return this.superappToken;
        }

        @Override
        public ProfileShortInfo getProfile() {
            return this.profile;
        }

        @Override
        public String toString() {
            ProfileShortInfo profileShortInfo = this.profile;
            String superappToken2 = getSuperappToken();
            return "OldPassport(profile=" + profileShortInfo + ", superappToken=" + superappToken2 + ")";
        }
    }
}
