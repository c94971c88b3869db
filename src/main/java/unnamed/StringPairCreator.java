/*
 * Rebuilds a StringPairParcelable2 from a parcel in the field-header format read by
 * SafeParcelReader. Field 1 becomes the first string, field 2 the second, and any other field is
 * skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class  StringPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end marks where this object's data stops and bounds the field loop.
        int end = SafeParcelReader.readHeader(parcel);
        String field = null;
        String value = null;
        while (parcel.dataPosition() < end) {
            int HeaderInt = SafeParcelReader.readFieldHeader(parcel);
            switch (SafeParcelReader.getFieldId(HeaderInt)) {
                case 1:
                    field = SafeParcelReader.readString(parcel, HeaderInt);
                    break;
                case 2:
                    value = SafeParcelReader.readString(parcel, HeaderInt);
                    break;
                default:
                    SafeParcelReader.skipField(parcel, HeaderInt);
                    break;
            }
        }
        // A field absent from the parcel leaves its string null; the header check runs once the
        // loop has reached end.
        SafeParcelReader.validateObjectHeader(parcel, end);
        return new StringPairParcelable2(field, value);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StringPairParcelable2[i];
    }
}
