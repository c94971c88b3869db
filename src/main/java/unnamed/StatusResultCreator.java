/*
 * Reads a StatusResult from a header-framed parcel. Fields are read until the position reaches the
 * end marked by the object header. Field 1 is read as a Status, and other fields are skipped so
 * they do not break reading. Status stays null when field 1 is absent.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Status status = null;
        int header = ParcelReader.readObjectHeader(parcel);
        while (parcel.dataPosition() < header) {
            int startHeader = ParcelReader.readHeader(parcel);
            if (ParcelReader.getFieldId(startHeader) != 1) {
                ParcelReader.skipUnknownField(parcel, startHeader);
            } else {
                status = ParcelReader.readParcelable(parcel, startHeader, Status.CREATOR);
            }
        }
        ParcelReader.finishObjectHeader(parcel, header);
        return new StatusResult(status);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StatusResult[size];
    }
}
