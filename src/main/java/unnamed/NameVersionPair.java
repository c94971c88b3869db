/*
 * A parcelable pair of a name and a version. The version may come from a long field or from a
 * deprecated int. getVersion decides which one applies, and equality, hashing, the string form and
 * field 3 of the parcel all use that result. So pairs built with either constructor are equal when
 * the names match and the resolved versions match.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class NameVersionPair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NameVersionPair> CREATOR = new NameVersionPairCreator();
    private final String name;
    @Deprecated
    private final int legacyVersion;

    private final long version;

    /**
     * Keeps both values. A version of -1 makes getVersion fall back to legacyVersion.
     */
    public NameVersionPair(String name, int legacyVersion, long version) {
        this.name = name;
        this.legacyVersion = legacyVersion;
        this.version = version;
    }

    public NameVersionPair(String name, long version) {
        this.name = name;
        this.version = version;
        // -1 marks the legacy value as unused.
        this.legacyVersion = -1;
    }

    public long getVersion() {
        long version = this.version;
        // For example, ("a", 7, -1) reports 7 and ("a", 3) reports 3. ("a", -1) built with the
        // two-argument constructor reports -1, because the legacy value is also -1.
        return version == -1 ? this.legacyVersion : version;
    }

    public String getName() {
        return this.name;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof NameVersionPair) {
            NameVersionPair nameVersionPair = (NameVersionPair) obj;
            // Two names match when both are null or when they are equal strings.
            return ((getName() != null && getName().equals(nameVersionPair.getName())) || (getName() == null && nameVersionPair.getName() == null)) && getVersion() == nameVersionPair.getVersion();
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return ObjectHelper.hashOf(getName(), Long.valueOf(getVersion()));
    }

    @Override // java.lang.Object
    public final String toString() {
        ObjectHelper.ToStringHelper stringHelper = ObjectHelper.toStringHelper(this);
        stringHelper.add("name", getName());
        stringHelper.add("version", Long.valueOf(getVersion()));
        return stringHelper.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The fields are written between a header and its end, and writeHeaderEnd needs the
        // position that writeObjectHeader returned. Field 2 carries the raw legacy int, while
        // field 3 carries the resolved version.
        int beginObjectHeader = ParcelWriter.writeObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 1, getName(), false);
        ParcelWriter.writeInt(parcel, 2, this.legacyVersion);
        ParcelWriter.writeLong(parcel, 3, getVersion());
        ParcelWriter.writeHeaderEnd(parcel, beginObjectHeader);
    }
}
