/*
 * Rebuilds a ParcelableItem2 from a parcel written as tagged fields: the header gives the end
 * position, then each field is read by its id, 1 as the text and 2 as the count, and any other id
 * is skipped. A missing field leaves the text null or the count 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TextCountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);

        String text = null;
        int count = 0;

        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);

            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    text = ParcelReader.readString(parcel, header);
                    break;
                case 2:
                    count = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }

        ParcelReader.ensureAtEnd(parcel, end);

        return new ParcelableItem2(text, count);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableItem2[size];
    }
}
