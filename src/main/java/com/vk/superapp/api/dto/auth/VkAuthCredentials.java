/*
 * Immutable login and password pair that can move between Android components as a Parcelable; the
 * username is required and the password may be null. writeToParcel writes username then password,
 * and CREATOR reads them back in that same order, so the two must change together. Equality and
 * hashing cover both fields, and two null passwords count as equal.
 */
package com.vk.superapp.api.dto.auth;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VkAuthCredentials implements Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them; a null username read from the parcel
     * makes checkNotNull throw, while a null password passes through.
     */
    public static final Parcelable.Creator<VkAuthCredentials> CREATOR = new Parcelable.Creator<VkAuthCredentials>() {

        @Override
        public VkAuthCredentials createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "source");
            String username = parcel.readString();
            Intrinsics.checkNotNull(username);
            Intrinsics.checkNotNullExpressionValue(username, "source.readString()!!");
            return new VkAuthCredentials(username, parcel.readString());
        }

        @Override
        public VkAuthCredentials[] newArray(int i) {
            return new VkAuthCredentials[i];
        }

    };

    /**
     * Shared holder instance; the Companion class declares only its constructors and carries no
     * state.
     */
    public final static Companion COMPANION = new Companion(null);

    private final String username;
    private final String password;

    /**
     * The username must be non-null or the runtime check throws; the password is stored as given,
     * null included.
     */
    public VkAuthCredentials(String username, String password) {
        super();
        Intrinsics.checkNotNullParameter(username, "username");
        this.username = username;
        this.password = password;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VkAuthCredentials)) {
            return false;
        } else {
            VkAuthCredentials credentials = (VkAuthCredentials) other;
            if (!Intrinsics.areEqual(this.username, credentials.username)) {
                return false;
            } else {
                if (!Intrinsics.areEqual(this.password, credentials.password)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Username "a" (hash 97) with a null password gives 97 * 31 + 0 = 3007.
     */
    public int hashCode() {
        int result = this.username.hashCode() * 31;
        String value = this.password;
        return result + (value != null ? value.hashCode() : 0);
    }

    /**
     * @return password if exists otherwise null
     */
    public final String getPassword() {
        return this.password;
    }

    /**
     * @return user login
     */
    public final String getUsername() {
        return this.username;
    }

    @Override
    public String toString() {
        return "VkAuthCredentials(username=" + this.username + ", password=" + this.password + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // Order must match createFromParcel: username first, password second.
        parcel.writeString(this.username);
        parcel.writeString(this.password);
    }

    public static final class Companion {

        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

    }

}
