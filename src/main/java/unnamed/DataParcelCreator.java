/*
 * Rebuilds a LocationRequestInternal from a Parcel written as a length-bounded object of tagged
 * fields. The loop reads one field header at a time until the end offset, routes fields 1 to 4
 * into locals by id and skips any other id. It then checks that reading stopped exactly at the end
 * before constructing the result.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class DataParcelCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Field 1 defaults to 1 when absent, and the other three default to null.
        int i = 1;
        RequestPayload request = null;
        IBinder iBinder = null;
        IBinder iBinder2 = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 1) {
                i = ParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                request = ParcelReader.createParcelable(parcel, header, RequestPayload.CREATOR);
            } else if (fieldId == 3) {
                iBinder = ParcelReader.readIBinder(parcel, header);
            } else if (fieldId != 4) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                iBinder2 = ParcelReader.readIBinder(parcel, header);
            }
        }
        // ensureAtEnd confirms the loop consumed exactly up to end.
        ParcelReader.ensureAtEnd(parcel, end);
        return new LocationRequestInternal(i, request, iBinder, iBinder2);
    }

    public final Object[] newArray(int i) {
        return new LocationRequestInternal[i];
    }
}
