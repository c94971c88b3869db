/*
 * Carries the sign-up form's phone, gender, birthday and avatar URI, with value equality over all
 * four. Only the gender is required; the other fields may be null. serializeTo writes phone,
 * gender name, birthday and avatar URI in that order. CREATOR reads them back in the same order
 * and turns the gender name back into a Gender4 constant.
 */
package com.vk.auth.main;

import android.net.Uri;

import com.vk.auth.enterbirthday.SimpleDate;
import com.vk.core.serialize.Serializer;

import java.io.IOException;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Gender4;
import kotlin.jvm.internal.Intrinsics;

public final class SignUpData extends Serializer.StreamParcelableAdapter {
    public static final Companion Companion = new Companion(null);
    public static final Serializer.Creator<SignUpData> CREATOR = new Serializer.Creator<SignUpData>() {
        @Override
        public SignUpData create(Serializer serializer) {
            Intrinsics.checkNotNullParameter(serializer, "s");
            String phone = serializer.readString();
            String genderName = serializer.readString();
            // Stays UNDEFINED when no name was stored or the stored name does not match a
            // constant.
            Gender4 gender = Gender4.UNDEFINED;
            if (genderName != null) {
                Gender4 parsedGender = null;
                try {
                    Locale locale = Locale.US;
                    Intrinsics.checkNotNullExpressionValue(locale, "US");
                    // Locale.US keeps the uppercase mapping independent of the device locale, so a
                    // stored "undefined" always becomes "UNDEFINED" before the enum lookup.
                    String upperCase = genderName.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
                    // Enum.valueOf throws IllegalArgumentException for a name with no matching
                    // constant, and the catch below absorbs it.
                    parsedGender = Enum.valueOf(Gender4.class, upperCase);
                } catch (IllegalArgumentException e) {
                    // unknown names keep the default gender
                }
                if (parsedGender != null) {
                    gender = parsedGender;
                }
            }
            // Birthday and avatar are read after the two strings, matching the write order. Either
            // can come back null.
            return new SignUpData(phone, gender, (SimpleDate) serializer.readParcelable(SimpleDate.class.getClassLoader()), (Uri) serializer.readParcelable(Uri.class.getClassLoader()));
        }

        @Override
        public SignUpData[] newArray(int i) {
            return new SignUpData[i];
        }
    };
    private final SimpleDate birthday;
    private final Uri avatarUri;
    private final Gender4 gender;
    private final String phone;

    public SignUpData(String str, Gender4 gender2, SimpleDate simpleDate, Uri uri) {
        // Gender must not be null; phone, birthday and avatar are not checked.
        Intrinsics.checkNotNullParameter(gender2, "gender");
        this.phone = str;
        this.gender = gender2;
        this.birthday = simpleDate;
        this.avatarUri = uri;
    }

    public final String getPhone() {
        return this.phone;
    }

    public java.lang.String toString() {
        String str = this.phone;
        Gender4 gender2 = this.gender;
        SimpleDate simpleDate = this.birthday;
        Uri uri = this.avatarUri;
        return "SignUpData(phone=" + str + ", gender=" + gender2 + ", birthday=" + simpleDate + ", avatarUri=" + uri + ")";
    }

    @Override
    public void serializeTo(Serializer serializer) throws IOException {
        Intrinsics.checkNotNullParameter(serializer, "s");
        serializer.writeString(this.phone);
        // Gender4 is stored by constant name, so renaming a Gender4 constant makes earlier data read
        // back as UNDEFINED.
        serializer.writeString(this.gender.name());
        serializer.writeParcelable(this.birthday);
        serializer.writeParcelable(this.avatarUri);
    }

    public int hashCode() {
        String str = this.phone;
        // Null fields add 0. For example, with only gender set the result is gender.hashCode() *
        // 961.
        int hashCode = str == null ? 0 : str.hashCode();
        SimpleDate simpleDate = this.birthday;
        int hashCode2 = ((((hashCode * 31) + this.gender.hashCode()) * 31) + (simpleDate == null ? 0 : simpleDate.hashCode())) * 31;
        Uri uri = this.avatarUri;
        return hashCode2 + (uri == null ? 0 : uri.hashCode());
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignUpData)) {
            return false;
        }
        SignUpData signUpData = (SignUpData) obj;
        if (!Intrinsics.areEqual(this.phone, signUpData.phone)) {
            return false;
        }
        // Gender4 constants are compared by identity, which is enough for enum values.
        if (this.gender != signUpData.gender) {
            return false;
        }
        if (!Intrinsics.areEqual(this.birthday, signUpData.birthday)) {
            return false;
        }
        return Intrinsics.areEqual(this.avatarUri, signUpData.avatarUri);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
