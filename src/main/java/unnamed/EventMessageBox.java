/*
 * Carries one event message (an id, raw payload bytes and a presentation time in microseconds) and
 * moves it across Android Parcels. parse builds one from a byte stream that holds a 4-byte
 * unsigned id followed by the payload. The Parcel constructor must read fields in the same order
 * that writeToParcel writes them: time, then id, then bytes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class EventMessageBox extends EventMessageBase {

    public static final Parcelable.Creator<EventMessageBox> CREATOR = new Parcelable.Creator<EventMessageBox>() {
        @Override
        public EventMessageBox[] newArray(final int n) {
            return new EventMessageBox[n];
        }

        @Override
        public EventMessageBox createFromParcel(final Parcel parcel) {
            return new EventMessageBox(parcel);
        }
    };
    public final long presentationTimeUs;
    public final long eventId;
    public final byte[] messageData;

    private EventMessageBox(final long eventId, final byte[] messageData, final long presentationTimeUs) {
        this.presentationTimeUs = presentationTimeUs;
        this.eventId = eventId;
        this.messageData = messageData;
    }

    private EventMessageBox(final Parcel parcel) {
        // Read order mirrors writeToParcel exactly; swapping two reads would put the time in the
        // id and the id in the time.
        this.presentationTimeUs = parcel.readLong();
        this.eventId = parcel.readLong();
        this.messageData = MathUtils.nonNullArray(parcel.createByteArray());
    }

    static EventMessageBox parse(final ParsableByteArray parsableByteArray, final int n, final long n2) {
        final long unsignedInt = parsableByteArray.readUnsignedInt();
        // n counts the 4-byte id plus the payload, so n = 20 yields a 16-byte payload and n = 4
        // yields an empty one. An n below 4 makes a negative array size and throws
        // NegativeArraySizeException.
        final byte[] array = new byte[n - 4];
        parsableByteArray.readBytes(array, 0, n - 4);
        return new EventMessageBox(unsignedInt, array, n2);
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeLong(this.presentationTimeUs);
        parcel.writeLong(this.eventId);
        parcel.writeByteArray(this.messageData);
    }
}
