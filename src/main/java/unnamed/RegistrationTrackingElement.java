/*
 * Pairs an element-name enum with a non-null string, and compares instances by both parts.
 * writeToParcel writes the enum ordinal and then the string, and CREATOR reads them back in that
 * same order.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RegistrationTrackingElement extends Parcel2.AbstractParcelable {
    public static final Companion Companion = new Companion(null);
    public static final Parcel2.Creator<RegistrationTrackingElement> CREATOR = new Parcel2.Creator<RegistrationTrackingElement>() {
        @Override
        public RegistrationTrackingElement createFromParcel(Parcel2 s) {
            Intrinsics.checkNotNullParameter(s, "s");
            // The ordinal is used as an index into values(). Reordering enum constants changes
            // what a stored ordinal maps to, and an out-of-range ordinal throws
            // ArrayIndexOutOfBoundsException.
            RegistrationTracker.ElementName name = RegistrationTracker.ElementName.values()[s.readInt()];
            String readString = s.readString();
            // A null string read from the parcel fails here, which keeps the constructor's
            // non-null value rule.
            Intrinsics.checkNotNull(readString);
            return new RegistrationTrackingElement(name, readString);
        }

        @Override
        public RegistrationTrackingElement[] newArray(int size) {
            return new RegistrationTrackingElement[size];
        }
    };
    private final RegistrationTracker.ElementName name;
    private final String value;
    public RegistrationTrackingElement(RegistrationTracker.ElementName name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        this.name = name;
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel2 s) {
        Intrinsics.checkNotNullParameter(s, "s");
        // This write order, int ordinal first and then the string, must match the read order in
        // createFromParcel.
        s.writeInt(this.name.ordinal());
        s.writeString(this.value);
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegistrationTrackingElement)) {
            return false;
        }
        RegistrationTrackingElement that = (RegistrationTrackingElement) other;
        // Enum constants are compared by identity and the value string by content.
        return this.name == that.name && Intrinsics.areEqual(this.value, that.value);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // For example, the result is name.hashCode() * 31 + value.hashCode(). An enum hash comes
        // from Object.hashCode, so this result can differ between processes.
        return (this.name.hashCode() * 31) + this.value.hashCode();
    }

    public final String getValue() {
        return this.value;
    }

    public final RegistrationTracker.ElementName getName() {
        return this.name;
    }

    @Override // java.lang.Object
    public String toString() {
        return "RegistrationTrackingElement(name=" + this.name + ", value=" + this.value + ")";
    }

    /**
     * Holds no members.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
