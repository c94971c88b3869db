/*
 * Rebuilds a ParcelableHolder2 from a tagged parcel. The header gives the end position, and each
 * field is read by its id: 1 is an int, 2 an Event, 3 a ResultDetails. Any other id is skipped,
 * and the header is finished before the holder is built.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ServiceResultCreator implements Parcelable.Creator {

    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        Event event = null;
        int number = 0;
        ResultDetails details = null;

        // Fields may come in any order or be missing. A missing field leaves 0 or null in the
        // holder.
        while (parcel.dataPosition() < end) {
            int readTag = ParcelReader.readTag(parcel);
            switch (ParcelReader.getFieldId(readTag)) {
                case 1:
                    number = ParcelReader.readInt(parcel, readTag);
                    break;
                case 2:
                    event = ParcelReader.readParcelable(parcel, readTag, Event.CREATOR);
                    break;
                case 3:
                    details = ParcelReader.readParcelable(parcel, readTag, ResultDetails.CREATOR);
                    break;
                default:
                    // Skipping moves past the unknown field's data, so parsing continues with the
                    // next tag.
                    ParcelReader.skipUnknownField(parcel, readTag);
                    break;
            }
        }

        // Checks the parcel position against the end read from the header.
        ParcelReader.finishObjectHeader(parcel, end);
        return new ParcelableHolder2(number, event, details);
    }

    public final Object[] newArray(int i) {
        return new ParcelableHolder2[i];
    }
}
