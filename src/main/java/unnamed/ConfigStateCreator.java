/*
 * Rebuilds a ConfigState from a parcel by reading tagged fields until the object's end position.
 * Field ids 1 to 5 map to version, the two flags and the two ints. Unknown ids are skipped, and
 * any field that is missing keeps its default of 0 or false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConfigStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int version = 0;
        int firstValue = 0;
        boolean secondFlag = false;
        boolean firstFlag = false;
        int secondValue = 0;
        // Returns the parcel position where this object's data ends. The loop below must not read
        // past it.
        int end = ParcelReader.validateObjectHeader(parcel);

        while(parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    firstFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    secondFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    firstValue = ParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    secondValue = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Checks that reading stopped exactly at the object's end position.
        ParcelReader.ensureAtEnd(parcel, end);
        return new ConfigState(version, firstFlag, secondFlag, firstValue, secondValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConfigState[size];
    }
}
