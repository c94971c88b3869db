/*
 * Rebuilds a ParcelableState from a parcel holding one block of tagged fields. Each field header
 * carries an id from 1 to 6 that selects which value to read, and any other id is skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SettingsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int size = ParcelReader.beginBlock(parcel);

        // Fields missing from the parcel keep these defaults: null, false or 0.
        ConfigState configState = null;
        boolean isValid = false;
        boolean selected = false;
        int id = 0;
        int[] removedItems = null;
        int[] extraItems = null;

        // size is compared with dataPosition, so it acts as the end position of the block, and
        // headers are read until the parcel reaches it.
        while (parcel.dataPosition() < size) {
            int elem = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(elem)) {
                case 1:
                    configState = ParcelReader.readParcelableField(parcel, elem, ConfigState.CREATOR);
                    break;
                case 2:
                    isValid = ParcelReader.readBooleanField(parcel, elem);
                    break;
                case 3:
                    selected = ParcelReader.readBooleanField(parcel, elem);
                    break;
                case 4:
                    removedItems = ParcelReader.readIntArrayField(parcel, elem);
                    break;
                case 5:
                    id = ParcelReader.readIntField(parcel, elem);
                    break;
                case 6:
                    extraItems = ParcelReader.readIntArrayField(parcel, elem);
                    break;
                default:
                    // Skipping unknown ids lets parcels that carry extra fields still be read.
                    ParcelReader.skipField(parcel, elem);
                    break;
            }
        }

        ParcelReader.endBlock(parcel, size);

        // Constructor order differs from the field ids: removedItems (id 4) comes before id (id
        // 5).
        return new ParcelableState(configState, isValid, selected, removedItems, id, extraItems);
    }

    @Override
    public final Object[] newArray(int count) {
        return new ParcelableState[count];
    }
}
