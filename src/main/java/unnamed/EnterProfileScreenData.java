/*
 * Immutable screen parameters holding a required name mode and three flags, written to and rebuilt
 * from a stream Serializer. serializeTo writes the mode's constant name followed by the three
 * booleans, and CREATOR reads them back in that same order. Value equality and hashing cover all
 * four fields.
 */
package unnamed;
import com.vk.core.serialize.Serializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class EnterProfileScreenData extends Serializer.StreamParcelableAdapter {

    public static final Companion Companion = new Companion(null);

    /**
     * Builds instances from a stream; the read order must match serializeTo exactly, or flags land
     * in the wrong fields.
     */
    public static final Serializer.Creator<EnterProfileScreenData> CREATOR = new Serializer.Creator() {

        @Override
        public Serializer.StreamParcelable[] newArray(int i) {
            return new EnterProfileScreenData[i];
        }

        @Override
        public Serializer.StreamParcelable create(Serializer parcel2) {
            Intrinsics.checkNotNullParameter(parcel2, "s");
            InstanceHolder instanceHolder = InstanceHolder.INSTANCE;
            String readString = parcel2.readString();
            Enum valueOf;
            if (readString != null) {
                try {
                    // Upper-casing with Locale.US keeps the lookup independent of the device
                    // locale and also accepts a lowercase name. An unknown name becomes null
                    // instead of escaping as an exception.
                    valueOf = Enum.valueOf(NameMode.class, readString.toUpperCase(Locale.US));
                } catch (IllegalArgumentException unused) {
                    valueOf = null;
                }
            } else {
                valueOf = null;
            }
            // A missing or unmatched name makes this check throw, so no instance is built without
            // a name mode.
            Intrinsics.checkNotNull(valueOf);
            // Arguments are evaluated left to right, so the three readBoolean calls fill
            // needGender, needBirthday and isAdditionalSignUp in that order.
            return new EnterProfileScreenData((NameMode) valueOf, parcel2.readBoolean(), parcel2.readBoolean(), parcel2.readBoolean());
        }
    };

    private final boolean isAdditionalSignUp;
    private final boolean needBirthday;
    private final boolean needGender;
    private final NameMode requiredNameType;

    public EnterProfileScreenData(NameMode nameMode, boolean z, boolean z2, boolean z3) {
        // The name mode must not be null; the check throws before any field is set.
        Intrinsics.checkNotNullParameter(nameMode, "requiredNameType");
        this.requiredNameType = nameMode;
        this.needGender = z;
        this.needBirthday = z2;
        this.isAdditionalSignUp = z3;
    }

    public final boolean isAdditionalSignUp() {
        return this.isAdditionalSignUp;
    }

    public final NameMode getRequiredNameType() {
        return this.requiredNameType;
    }

    @Override
    public void serializeTo(Serializer parcel2) {
        Intrinsics.checkNotNullParameter(parcel2, "s");
        // name() gives the exact constant name, which the reader upper-cases again, so the round
        // trip leaves it unchanged.
        parcel2.writeString(this.requiredNameType.name());
        parcel2.writeBoolean(this.needGender);
        parcel2.writeBoolean(this.needBirthday);
        parcel2.writeBoolean(this.isAdditionalSignUp);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnterProfileScreenData)) {
            return false;
        }
        EnterProfileScreenData enterProfileScreenData = (EnterProfileScreenData) obj;
        return this.requiredNameType == enterProfileScreenData.requiredNameType && this.needGender == enterProfileScreenData.needGender && this.needBirthday == enterProfileScreenData.needBirthday && this.isAdditionalSignUp == enterProfileScreenData.isAdditionalSignUp;
    }

    @Override
    public int hashCode() {
        // Each true flag adds 1 before the next multiply by 31; for example, with all flags false
        // the result is the mode's hash times 29791.
        int iHashCode = this.requiredNameType.hashCode() * 31;
        boolean z = this.needGender;
        if (z) {
            z = true;
        }
        int i2 = (iHashCode + (z ? 1 : 0)) * 31;
        boolean z2 = this.needBirthday;
        if (z2) {
            z2 = true;
        }
        int i3 = (i2 + (z2 ? 1 : 0)) * 31;
        boolean z3 = this.isAdditionalSignUp;
        if (z3) {
            z3 = true;
        }
        return i3 + (z3 == true ? 1 : 0);
    }

    public final boolean getNeedGender() {
        return this.needGender;
    }

    public final boolean getNeedBirthday() {
        return this.needBirthday;
    }

    @Override
    public String toString() {
        return "EnterProfileScreenData(requiredNameType=" + this.requiredNameType + ", needGender=" + this.needGender + ", needBirthday=" + this.needBirthday + ", isAdditionalSignUp=" + this.isAdditionalSignUp + ")";
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
