/*
 * Holds one user profile as an immutable value: a first and last name, a birthday stored as
 * PhotoInfo, a gender and an optional avatar Uri. The constructor and copy reject a null for any
 * field except the Uri. A shared EMPTY instance, reachable through the static getEmpty or the
 * companion, holds empty names, the default PhotoInfo, UNDEFINED gender and no avatar.
 * copy$default builds altered copies by keeping the fields whose bits are set and routing the
 * result through copy.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

public final class ProfileData {

    public static final ProfileDataCompanion Companion = new ProfileDataCompanion(null);

    /**
     * EMPTY is built once at class initialisation, after Companion, and every getEmpty call
     * returns this same instance.
     */
    private static final ProfileData EMPTY = new ProfileData("", "", PhotoInfo.Companion.getDefault(), Gender4.UNDEFINED, null);

    private final PhotoInfo birthday;

    private final Uri avatarUri;

    private final String firstName;

    private final String lastName;

    private final Gender4 gender;

    public static final class ProfileDataCompanion {
        private ProfileDataCompanion() {
        }

        public ProfileDataCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ProfileData getEmpty() {
            return ProfileData.getEmpty();
        }
    }

    public ProfileData(String firstName, String lastName, PhotoInfo birthday, Gender4 gender, Uri uri) {
        // checkNotNullParameter throws when the named argument is null, so a ProfileData never
        // holds a null name, birthday or gender.
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(birthday, "birthday");
        Intrinsics.checkNotNullParameter(gender, "gender");
        this.firstName = firstName;
        this.lastName = lastName;
        this.birthday = birthday;
        this.gender = gender;
        // The avatar Uri is the only field allowed to be null.
        this.avatarUri = uri;
    }

    // Each set bit in i keeps this instance's value for the matching argument.
    public static ProfileData copy$default(ProfileData profileData, String str, String str2, PhotoInfo photoInfo, Gender4 gender4, Uri uri, int i, Object obj) {
        // For example, i = 18 sets bits 2 and 16, so lastName and avatarUri are kept from
        // profileData while firstName, birthday and gender come from the arguments; the trailing
        // Object argument is ignored.
        if ((i & 1) != 0) {
            str = profileData.firstName;
        }
        if ((i & 2) != 0) {
            str2 = profileData.lastName;
        }
        if ((i & 4) != 0) {
            photoInfo = profileData.birthday;
        }
        if ((i & 8) != 0) {
            gender4 = profileData.gender;
        }
        if ((i & 16) != 0) {
            uri = profileData.avatarUri;
        }
        Uri uri2 = uri;
        PhotoInfo photoInfo2 = photoInfo;
        // Calling copy rather than the constructor directly still runs the non-null checks on any
        // value supplied by the caller.
        return profileData.copy(str, str2, photoInfo2, gender4, uri2);
    }

    public static final ProfileData getEmpty() {
        return EMPTY;
    }

    public final ProfileData copy(String firstName, String lastName, PhotoInfo birthday, Gender4 gender, Uri uri) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(birthday, "birthday");
        Intrinsics.checkNotNullParameter(gender, "gender");
        return new ProfileData(firstName, lastName, birthday, gender, uri);
    }

    public final Uri getAvatarUri() {
        return this.avatarUri;
    }

    public final PhotoInfo getBirthday() {
        return this.birthday;
    }

    public final Gender4 getGender() {
        return this.gender;
    }

    public final String getLastName() {
        return this.lastName;
    }

    @Override
    public String toString() {
        String str = this.firstName;
        String str2 = this.lastName;
        PhotoInfo photoInfo = this.birthday;
        Gender4 gender4 = this.gender;
        Uri uri = this.avatarUri;
        return "ProfileData(firstName=" + str + ", lastName=" + str2 + ", birthday=" + photoInfo + ", gender=" + gender4 + ", avatarUri=" + uri + ")";
    }

    public final String getFirstName() {
        return this.firstName;
    }

    @Override
    public int hashCode() {
        // Fields are mixed in the same order that equals compares them; only avatarUri may be
        // null, and it then adds 0 to the final sum.
        int iHashCode = this.firstName.hashCode() * 31;
        int iCombined = HashUtils.combine(this.lastName, iHashCode, 31);
        int iHashCode2 = (this.birthday.hashCode() + iCombined) * 31;
        int iHashCode3 = (this.gender.hashCode() + iHashCode2) * 31;
        Uri uri = this.avatarUri;
        return iHashCode3 + (uri == null ? 0 : uri.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileData)) {
            return false;
        }
        ProfileData profileData = (ProfileData) obj;
        // Gender is compared with ==, by reference, while the other fields use null-safe areEqual,
        // which falls back to equals.
        if (Intrinsics.areEqual(this.firstName, profileData.firstName) && Intrinsics.areEqual(this.lastName, profileData.lastName) && Intrinsics.areEqual(this.birthday, profileData.birthday) && this.gender == profileData.gender && Intrinsics.areEqual(this.avatarUri, profileData.avatarUri)) {
            return true;
        }
        return false;
    }
}
