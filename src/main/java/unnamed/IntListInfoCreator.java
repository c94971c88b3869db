/*
 * Rebuilds an ItemListParcel from a header-delimited parcel object, where each field's header id
 * picks its slot: 1 for the version, 2 for a ParcelableRecord list. Unknown ids are skipped;
 * absent fields leave version 0 and a null list.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class IntListInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.beginObjectHeader(parcel);
        int version = 0;
        ArrayList items = null;

        // The header's end offset bounds the loop, so reading stops at this object's last field.
        while(parcel.dataPosition() < end) {
            int fieldHeader = ParcelReader.readHeader(parcel);
            switch(ParcelReader.getFieldId(fieldHeader)) {
                case 1:
                    version = ParcelReader.readInt(parcel, fieldHeader);
                    break;
                case 2:
                    items = ParcelReader.createTypedList(parcel, fieldHeader, ParcelableRecord.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, fieldHeader);
            }
        }

        ParcelReader.finishObjectHeader(parcel, end);
        return new ItemListParcel(version, items);
    }

    @Override
    public final Object[] newArray(int count) {
        return new ItemListParcel[count];
    }
}
