/*
 * Carries sign-up details (phone, gender, birthday and avatar Uri) through Parcel2. writeToParcel
 * writes them in a fixed order, and CREATOR reads them back in the same order, turning the stored
 * gender text into a Gender4. Gender is required, while the other three may be null; equals,
 * hashCode and toString use all four.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import java.io.IOException;
import java.util.Locale;

/**
 * Данные регистрации.
 *
 * @property phone Номер телефона
 * @property gender Пол
 * @property birthday Дата рождения
 * @property avatarUri Uri аватара
 */
public final class SignUpData extends Parcel2.AbstractParcelable {

    private final String phone;

    private final Gender4 gender;

    private final PhotoInfo birthday;

    private final Uri avatarUri;

    /**
     * Основной конструктор.
     */
    public SignUpData(
            String phone,
            Gender4 gender,
            PhotoInfo birthday,
            Uri avatarUri
    ) {
        super();
        // Gender is the only field checked, which lets hashCode and writeToParcel use it without a
        // null test.
        Intrinsics.checkNotNullParameter(gender, "gender");

        this.phone = phone;
        this.gender = gender;
        this.birthday = birthday;
        this.avatarUri = avatarUri;
    }

    /**
     * Записать объект в {@link Parcel2}.
     */
    @Override
    public void writeToParcel(Parcel2 s) throws IOException {
        Intrinsics.checkNotNullParameter(s, "s");
        // The order here must match createFromParcel: phone, gender text, birthday, avatar.
        // Swapping two writes would misread every field after them.
        s.writeString(phone);
        // Gender is stored as its getValue text; the reader uppercases that text and looks it up
        // by constant name.
        s.writeString(gender.getValue());
        s.writeParcelable(birthday);
        s.writeParcelable(avatarUri);
    }

    /**
     * Вспомогательный метод. Возвращает true, если объекты одинаковы,
     * false в противном случае.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof SignUpData)) {
            return false;
        }

        SignUpData data = (SignUpData) other;

        if (!Intrinsics.areEqual(phone, data.phone)) {
            return false;
        }

        // Enum constants are compared by identity.
        if (gender != data.gender) {
            return false;
        }

        if (!Intrinsics.areEqual(birthday, data.birthday)) {
            return false;
        }

        return Intrinsics.areEqual(avatarUri, data.avatarUri);
    }

    /**
     * Возвращает хэш объекта.
     */
    @Override
    public int hashCode() {
        String phone = this.phone;
        int result = (phone == null ? 0 : phone.hashCode()) * 31;
        result = (result + gender.hashCode()) * 31;
        PhotoInfo photoInfo = this.birthday;
        result = (result + (photoInfo == null ? 0 : photoInfo.hashCode())) * 31;
        Uri uri = this.avatarUri;
        return result + (uri != null ? uri.hashCode() : 0);
    }

    /**
     * Возвращает представление объекта в виде строки.
     */
    @Override
    public String toString() {
        String str = this.phone;
        Gender4 gender = this.gender;
        PhotoInfo birthday = this.birthday;
        Uri uri = this.avatarUri;
        return "SignUpData(phone=" + str + ", gender=" + gender + ", birthday=" + birthday + ", avatarUri=" + uri + ")";
    }

    public final String getPhone() {
        return this.phone;
    }

    // region Companion

    public static final Companion Companion = new Companion(null);
    /**
     * Rebuilds instances from Parcel2; newArray only allocates a null-filled array of the
     * requested size.
     */
    public static final Parcel2.Creator<SignUpData> CREATOR = new Parcel2.Creator<SignUpData>() {
        @Override
        public SignUpData[] newArray(int i) {
            return new SignUpData[i];
        }

        @Override
        public SignUpData createFromParcel(Parcel2 parcel2) {
            Intrinsics.checkNotNullParameter(parcel2, "s");
            String phone = parcel2.readString();
            String gender = parcel2.readString();
            Gender4 gender2;
            if (gender != null) {
                Gender4 gender3 = null;
                try {
                    // A fixed Locale.US keeps uppercasing from changing with the device language,
                    // as it would with the Turkish dotted i.
                    Locale locale = Locale.US;
                    Intrinsics.checkNotNullExpressionValue(locale, "US");
                    String upperCase = gender.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
                    // valueOf throws IllegalArgumentException for text that matches no constant.
                    // That is caught, so an unknown gender such as x becomes UNDEFINED, like a
                    // missing one, instead of failing the read.
                    gender3 = Gender4.valueOf(upperCase);
                } catch (IllegalArgumentException unused) {
                }
                gender2 = gender3 == null ? Gender4.UNDEFINED : gender3;
            } else {
                gender2 = Gender4.UNDEFINED;
            }
            // Birthday and avatar are read after the two strings, each with its own class loader,
            // mirroring writeToParcel.
            return new SignUpData(phone, gender2, (PhotoInfo) parcel2.readParcelable(PhotoInfo.class.getClassLoader()), (Uri) parcel2.readParcelable(Uri.class.getClassLoader()));
        }
    };

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // endregion

}
