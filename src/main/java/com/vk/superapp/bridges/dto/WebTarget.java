/*
 * Holds one person's id, first and last name, photo URL and an int sex code as an immutable value
 * that can be passed through an Android Parcel. writeToParcel and the Parcel constructor must use
 * the same field order. CREATOR's createFromParcel goes through that constructor to rebuild the
 * object. equals, hashCode and toString all cover the same five fields, so two targets are equal
 * only when every field matches.
 */
package com.vk.superapp.bridges.dto;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebTarget implements Parcelable {
    /**
     * Android finds a Parcelable's factory through a public static field named CREATOR, so this
     * field must keep that name.
     */
    public static final Companion CREATOR = new Companion(null);
    private final long id;
    private final String firstName;
    private final String lastName;
    private final String photoUrl;
    private final int sex;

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

    /**
     * Reads fields in exactly the order writeToParcel writes them: a long id, three strings, then
     * an int sex. Changing one side without the other shifts every later field. A null string from
     * the parcel becomes an empty string, so the three string fields stay non-null even for a
     * parcel built elsewhere.
     */
    public WebTarget(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        long readId = parcel.readLong();
        String readFirstName = parcel.readString();
        if (readFirstName == null) {
            readFirstName = "";
        }
        String readLastName = parcel.readString();
        if (readLastName == null) {
            readLastName = "";
        }
        String readPhotoUrl = parcel.readString();
        this.id = readId;
        this.firstName = readFirstName;
        this.lastName = readLastName;
        this.photoUrl = readPhotoUrl == null ? "" : readPhotoUrl;
        this.sex = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WebTarget)) return false;
        WebTarget target = (WebTarget) other;
        if (this.id != target.id) return false;
        if (!Intrinsics.areEqual(this.firstName, target.firstName)) return false;
        if (!Intrinsics.areEqual(this.lastName, target.lastName)) return false;
        if (!Intrinsics.areEqual(this.photoUrl, target.photoUrl)) return false;
        return this.sex == target.sex;
    }

    public final String getPhotoUrl() {
        return this.photoUrl;
    }

    @Override
    public int hashCode() {
        // Combines the same five fields that equals compares, multiplying by 31 at each step, so
        // equal targets always hash equally. No null checks are needed because every string field
        // is guaranteed non-null by both constructors.
        return (((Long.hashCode(this.id) * 31 + this.firstName.hashCode()) * 31 + this.lastName.hashCode()) * 31 + this.photoUrl.hashCode()) * 31 + this.sex;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final long getId() {
        return this.id;
    }

    @Override
    public String toString() {
        return "WebTarget(id=" + this.id + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", photoUrl=" + this.photoUrl + ", sex=" + this.sex + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeLong(this.id);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.photoUrl);
        dest.writeInt(this.sex);
    }

    public final int getSex() {
        return this.sex;
    }

    /**
     * Nested factory exposed as CREATOR. newArray only allocates an array, and createFromParcel
     * delegates all reading to the Parcel constructor.
     */
    public static final class Companion implements Parcelable.Creator<WebTarget> {
        private Companion() {
            super();
        }

        @Override
        public WebTarget createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new WebTarget(parcel);
        }

        @Override
        public WebTarget[] newArray(int size) {
            return new WebTarget[size];
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
