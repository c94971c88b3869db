/*
 * Holds two final strings and writes them to a Parcel as fields 1 and 2 inside an object header;
 * CREATOR rebuilds instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairParcelable2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringPairParcelable2> CREATOR = new StringPairCreator();
    private final String first;
    private final String second;

    public StringPairParcelable2(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header position returned here must be passed to writeHeaderEnd after both fields are
        // written.
        int objectHeader = ParcelWriter.writeObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 1, this.first, false);
        ParcelWriter.writeString(parcel, 2, this.second, false);
        ParcelWriter.writeHeaderEnd(parcel, objectHeader);
    }
}
