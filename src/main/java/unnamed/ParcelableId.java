/*
 * A parcelable pair of an int id and a name. writeToParcel frames the two fields under an object
 * header through ParcelWriter, with the id as field 1 and the name as field 2, and CREATOR
 * rebuilds objects from the parcel. Equality needs both fields to match, while the hash uses only
 * the id, which stays consistent because equal objects share the id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableId extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableId> CREATOR = new ParcelableIdCreator();
    public final int id;
    public final String name;

    public ParcelableId(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ParcelableId)) {
            return false;
        }
        ParcelableId parcelableId = (ParcelableId) obj;
        if (parcelableId.id != this.id || !ObjectHelper.equal(parcelableId.name, this.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.id;
    }

    @Override
    public final String toString() {
        int id = this.id;
        String str = this.name;
        // The extra 12 characters cover an int of up to 11 characters plus the colon. A null name
        // is counted as "null". Example: id 7 and name "ab" give "7:ab".
        StringBuilder sb2 = new StringBuilder(String.valueOf(str).length() + 12);
        sb2.append(id);
        sb2.append(":");
        sb2.append(str);
        return sb2.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here is passed to writeHeaderEnd after both fields are written.
        int beginObjectHeader = ParcelWriter.writeObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.id);
        ParcelWriter.writeString(parcel, 2, this.name, false);
        ParcelWriter.writeHeaderEnd(parcel, beginObjectHeader);
    }
}
