/*
 * Parcelable creator that rebuilds a ResponseParcel from a parcel of tagged fields. It validates
 * the header to get the end position, reads fields by id until that position, and builds the
 * result from whatever fields were found.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

final public class ResultCreator2 implements Parcelable.Creator {

    @Override
    final public Object createFromParcel(Parcel parcel) {
        // Fields may arrive in any order; any that are absent keep these defaults of 0, null and
        // false.
        int end = ParcelReader.validateHeader(parcel);
        int versionCode = 0;

        IBinder iBinder = null;
        ResultParcel result = null;
        boolean firstFlag = false;
        boolean secondFlag = false;

        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.fieldId(header)) {
                default:
                    // Unknown ids are skipped using their header, so extra fields do not stop
                    // parsing.
                    ParcelReader.skipField(parcel, header);
                    break;
                case 1:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    iBinder = ParcelReader.readBinder(parcel, header);
                    break;
                case 3:
                    result = ParcelReader.readParcelable(parcel, header, ResultParcel.CREATOR);
                    break;
                case 4:
                    firstFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    secondFlag = ParcelReader.readBoolean(parcel, header);
                    break;
            }
        }
        // This check runs only after the loop has reached the end position, before the result is
        // built.
        ParcelReader.checkEnd(parcel, end);
        return new ResponseParcel(versionCode, iBinder, result, firstFlag, secondFlag);
    }

    @Override
    final public Object[] newArray(int size) {
        return new ResponseParcel[size];
    }
}
