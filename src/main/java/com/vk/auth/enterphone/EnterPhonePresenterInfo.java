/*
 * Describes what an enter-phone screen starts with: a phone string shared by every variant, plus
 * the variant's own data. SignUp adds a country and email, Auth adds an auth state, and Validate
 * adds a validation flag. In serializeTo, each subclass first lets the base write the phone and
 * then appends its own fields. Each subclass Creator reads from an Android Parcel in that same
 * order, phone first. A new field therefore has to be added to both serializeTo and the matching
 * createFromParcel at the same position.
 */
package com.vk.auth.enterphone;

import android.os.Parcel;
import android.os.Parcelable;

import com.vk.auth.enterphone.choosecountry.Country;
import com.vk.core.serialize.Serializer;
import com.vk.superapp.api.states.VkAuthState;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class EnterPhonePresenterInfo extends Serializer.StreamParcelableAdapter {

    /**
     * May be null: neither the constructors nor any Creator checks it.
     */
    private final String phone;

    /**
     * Subclasses call the public marker constructor below with a null marker, and that constructor
     * forwards here.
     */
    private EnterPhonePresenterInfo(String str) {
        this.phone = str;
    }

    public EnterPhonePresenterInfo(String str, DefaultConstructorMarker defaultConstructorMarker) {
        this(str);
    }

    public final String getPhone() {
        return this.phone;
    }

    @Override
    public void serializeTo(Serializer serializer) throws IOException {
        Intrinsics.checkNotNullParameter(serializer, "s");
        serializer.writeString(this.phone);
    }

    public static final class SignUp extends EnterPhonePresenterInfo {
        public static final Creator CREATOR = new Creator(null);
        private final Country country;
        private final String email;

        /**
         * Country and email are optional, and createFromParcel may pass null for either.
         */
        public SignUp(String str, Country country2, String str2) {
            super(str, null);
            this.country = country2;
            this.email = str2;
        }

        public final Country getCountry() {
            return this.country;
        }

        public final String getEmail() {
            return this.email;
        }

        @Override
        public void serializeTo(Serializer serializer) throws IOException {
            Intrinsics.checkNotNullParameter(serializer, "s");
            // Must stay before the subclass fields so the order matches createFromParcel.
            super.serializeTo(serializer);
            serializer.writeParcelable(this.country);
            serializer.writeString(this.email);
        }

        public static final class Creator implements android.os.Parcelable.Creator<SignUp> {
            private Creator() {
            }

            public SignUp createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads phone, country and email in write order. Country's class loader is passed
                // so the nested Parcelable can be rebuilt.
                return new SignUp(parcel.readString(), (Country) parcel.readParcelable(Country.class.getClassLoader()), parcel.readString());
            }

            public SignUp[] newArray(int i) {
                return new SignUp[i];
            }

            public Creator(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }
        }
    }

    public static final class Auth extends EnterPhonePresenterInfo {
        public static final Creator CREATOR = new Creator(null);
        private final VkAuthState authState;

        /**
         * Unlike the other variants, the auth state is required and a null is rejected here.
         */
        public Auth(String str, VkAuthState vkAuthState) {
            super(str, null);
            Intrinsics.checkNotNullParameter(vkAuthState, "authState");
            this.authState = vkAuthState;
        }

        public final VkAuthState getAuthState() {
            return this.authState;
        }

        @Override
        public void serializeTo(Serializer serializer) throws IOException {
            Intrinsics.checkNotNullParameter(serializer, "s");
            super.serializeTo(serializer);
            serializer.writeParcelable(this.authState);
        }

        public static final class Creator implements android.os.Parcelable.Creator<Auth> {
            private Creator() {
            }

            public Auth createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String readString = parcel.readString();
                String str = "parcel.readParcelable(Vk\u2026class.java.classLoader)!!";
                // If the parcel holds no auth state, the read fails at checkNotNull instead of
                // producing an Auth with a null field. The string above is only the error message
                // text.
                Parcelable readParcelable = parcel.readParcelable(VkAuthState.class.getClassLoader());
                Intrinsics.checkNotNull(readParcelable);
                Intrinsics.checkNotNullExpressionValue(readParcelable, str);
                return new Auth(readString, (VkAuthState) readParcelable);
            }

            public Auth[] newArray(int i) {
                return new Auth[i];
            }

            public Creator(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }
        }
    }

    public static final class Validate extends EnterPhonePresenterInfo {
        public static final Creator CREATOR = new Creator(null);
        private final boolean needsValidation;

        public Validate(String str, boolean needsValidation) {
            super(str, null);
            this.needsValidation = needsValidation;
        }

        public final boolean isNeedsValidation() {
            return this.needsValidation;
        }

        @Override
        public void serializeTo(Serializer serializer) throws IOException {
            Intrinsics.checkNotNullParameter(serializer, "s");
            super.serializeTo(serializer);
            // The flag is written as a single byte, 1 for true and 0 for false.
            serializer.writeByte(this.needsValidation ? (byte) 1 : 0);
        }

        public static final class Creator implements android.os.Parcelable.Creator<Validate> {
            private Creator() {
            }

            public Validate createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String readString = parcel.readString();
                // Any non-zero byte reads back as true, so a stored 1 becomes true and 0 becomes
                // false.
                return new Validate(readString, parcel.readByte() != 0);
            }

            public Validate[] newArray(int i) {
                return new Validate[i];
            }

            public Creator(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }
        }
    }
}
