/*
 * Rebuilds a LocationRequestData from a Parcel in the tagged-field layout that SafeParcelReader
 * reads, where each field carries a header whose id selects the local variable it fills. A field
 * missing from the parcel keeps its default: null, false, or LocationRequestData.DEFAULT_IDS for
 * the id list. Unknown ids are skipped, so a parcel may hold fields in any order, leave some out,
 * or carry extra ones and still decode.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

import java.util.List;

public final class LocationRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new LocationRequestData[size];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // end is the parcel position where this object's fields stop; the loop reads one header
        // per field until dataPosition reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        List<ParcelableId> list = LocationRequestData.DEFAULT_IDS;
        LocationRequest locationRequest = null;
        String stringField6 = null;
        String stringField10 = null;
        boolean boolField7 = false;
        boolean boolField8 = false;
        boolean boolField9 = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    locationRequest = (LocationRequest) SafeParcelReader.createParcelable(parcel, header, LocationRequest.CREATOR);
                    break;
                case 5:
                    // The default id list is replaced only when field 5 is present in the parcel.
                    list = SafeParcelReader.createTypedList(parcel, header, ParcelableId.CREATOR);
                    break;
                case 6:
                    stringField6 = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    boolField7 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    boolField8 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    boolField9 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    stringField10 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Ids 2 to 4 and any id above 10 arrive here and are skipped by their header,
                    // so fields this reader does not handle do not stop decoding.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks the read position against end once the loop is done, before the object is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LocationRequestData(locationRequest, list, stringField6, boolField7, boolField8, boolField9, stringField10);
    }
}
