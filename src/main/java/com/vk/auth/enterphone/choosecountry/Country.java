/*
 * Holds one selectable country as an int id, a phone dialling code, an ISO code and a display
 * name, with value equality over all four fields. It is written to and read from an Android Parcel
 * in id, phoneCode, isoCode, name order, and the reader rejects any null string. Companion exposes
 * a fixed default country and two ISO code constants.
 */
package com.vk.auth.enterphone.choosecountry;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Country implements Parcelable {
    public static final Companion Companion = new Companion(null);
    /**
     * Arguments follow the constructor order (id, phoneCode, isoCode, name). So "7" is the
     * dialling code and "RU" the ISO code, which matches defaultIsoCode.
     */
    private static final Country defaultCountry = new Country(1, "7", "RU", "Russia");
    private static final String defaultIsoCode = "RU";
    /**
     * Rebuilds a Country by reading the fields in the order writeToParcel writes them.
     */
    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "source");
            int readInt = parcel.readInt();
            String readString = parcel.readString();
            // Each string is checked right after it is read, so a parcel holding a null string
            // fails here rather than in the constructor.
            Intrinsics.checkNotNull(readString);
            Intrinsics.checkNotNullExpressionValue(readString, "source.readString()!!");
            String readString2 = parcel.readString();
            Intrinsics.checkNotNull(readString2);
            Intrinsics.checkNotNullExpressionValue(readString2, "source.readString()!!");
            String readString3 = parcel.readString();
            Intrinsics.checkNotNull(readString3);
            Intrinsics.checkNotNullExpressionValue(readString3, "source.readString()!!");
            return new Country(readInt, readString, readString2, readString3);
        }

        @Override
        public Country[] newArray(int i) {
            return new Country[i];
        }
    };
    private static final String kazakhstanIsoCode = "KZ";

    private final int id;
    private final String isoCode;
    private final String name;
    private final String phoneCode;

    public int describeContents() {
        return 0;
    }

    /**
     * All three strings are required, and a null fails immediately. hashCode and equals rely on
     * this.
     */
    public Country(int id, String phoneCode, String isoCode, String name) {
        Intrinsics.checkNotNullParameter(phoneCode, "phoneCode");
        Intrinsics.checkNotNullParameter(isoCode, "isoCode");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.phoneCode = phoneCode;
        this.isoCode = isoCode;
        this.name = name;
    }

    public final int getId() {
        return this.id;
    }

    public final String getPhoneCode() {
        return this.phoneCode;
    }

    public final String getIsoCode() {
        return this.isoCode;
    }

    public final String getName() {
        return this.name;
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeInt(this.id);
        parcel.writeString(this.phoneCode);
        parcel.writeString(this.isoCode);
        parcel.writeString(this.name);
    }

    public String toString() {
        return "Country(id=" + this.id + ", phoneCode=" + this.phoneCode + ", isoCode=" + this.isoCode + ", name=" + this.name + ")";
    }

    public int hashCode() {
        // No field can be null, so the string hashCode calls need no null guard. All four fields
        // take part, matching equals.
        return (((((this.id * 31) + this.phoneCode.hashCode()) * 31) + this.isoCode.hashCode()) * 31) + this.name.hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Country)) {
            return false;
        }
        Country country = (Country) obj;
        if (this.id != country.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneCode, country.phoneCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isoCode, country.isoCode)) {
            return false;
        }
        return Intrinsics.areEqual(this.name, country.name);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the same shared instance on every call; its fields are final.
         */
        public final Country getDefaultCountry() {
            return Country.defaultCountry;
        }

        public final String getDefaultIsoCode() {
            return Country.defaultIsoCode;
        }

        public final String getKazakhstanIsoCode() {
            return Country.kazakhstanIsoCode;
        }
    }
}
