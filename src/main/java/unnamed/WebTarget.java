/*
 * Carries a target's id, first and last name, photo URL and sex code as an immutable Parcelable
 * value. writeToParcel writes the fields as a long, three strings and an int, and the Parcel
 * constructor, reached through CREATOR, reads them back in the same order, turning any null string
 * into an empty one so the non-null checks of the main constructor pass.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class WebTarget implements Parcelable {
    /**
     * Android finds the creator through the static field named CREATOR when unparceling WebTarget
     * values.
     */
    public static final WebTargetCreator CREATOR = new WebTargetCreator((DefaultConstructorMarker) null);
    private final long id;
    private final String firstName;
    private final String lastName;
    private final String photoUrl;
    private final int sex;

    /**
     * All three strings must be non-null; a null one throws through the Kotlin parameter check.
     */
    public WebTarget(long id, String firstName, String lastName, String photoUrl, int sex) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(photoUrl, "photoUrl");
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.photoUrl = photoUrl;
        this.sex = sex;
    }

    public final long getId() {
        return this.id;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getPhotoUrl() {
        return this.photoUrl;
    }

    public final int getSex() {
        return this.sex;
    }

    /**
     * Reads must mirror the order of writeToParcel exactly, as swapping two reads shifts every
     * later field; readString can return null, which nullToEmpty turns into "" before the checks
     * run.
     */
    public WebTarget(Parcel parcel) {
        this(parcel.readLong(), nullToEmpty(parcel.readString()), nullToEmpty(parcel.readString()), nullToEmpty(parcel.readString()), parcel.readInt());
    }

    public String toString() {
        return "WebTarget(id=" + this.id + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", photoUrl=" + this.photoUrl + ", sex=" + this.sex + ')';
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebTarget)) {
            return false;
        }
        WebTarget webTarget = (WebTarget) other;
        if (this.id != webTarget.id) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.firstName, (Object) webTarget.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.lastName, (Object) webTarget.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.photoUrl, (Object) webTarget.photoUrl)) {
            return false;
        }
        return this.sex == webTarget.sex;
    }

    public int hashCode() {
        // A 31-based chain over id, the three strings and sex, in that order.
        int hashCode = Long.hashCode(this.id);
        return (((((((hashCode * 31) + this.firstName.hashCode()) * 31) + this.lastName.hashCode()) * 31) + this.photoUrl.hashCode()) * 31) + this.sex;
    }

    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // This order is the layout that the Parcel constructor reads back.
        dest.writeLong(this.id);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.photoUrl);
        dest.writeInt(this.sex);
    }

    public static final class WebTargetCreator implements Parcelable.Creator<WebTarget> {
        private WebTargetCreator() {
        }

        public WebTargetCreator(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Used by Parcel to build typed arrays; every slot starts as null.
         */
        public WebTarget[] newArray(int size) {
            return new WebTarget[size];
        }

        public WebTarget createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new WebTarget(parcel);
        }
    }

    private static final String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
