/*
 * Parcelable result that carries a result code, an Event and a ParcelPayload in SafeParcel's
 * id-tagged format. CREATOR is what Android uses to rebuild instances from a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableHolder2 extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ParcelableHolder2> CREATOR = new ServiceResultCreator();

    private final ParcelPayload payload;

    private final Event ev;

    /**
     * Package-private so that code in this package can read it without a getter.
     */
    final int resultCode;

    ParcelableHolder2(final int resultCode, final Event ev, final ParcelPayload payload) {
        this.resultCode = resultCode;
        this.ev = ev;
        this.payload = payload;
    }

    public final ParcelPayload getSecond() {
        return this.payload;
    }

    public final Event getFirst() {
        return this.ev;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // The header offset must be passed to finishObjectHeader, which fills in the total length
        // once all fields are written. Ids 1 to 3 tag each field. With false, a null ev or payload
        // is left out of the parcel entirely.
        final int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.resultCode);
        SafeParcelWriter.writeParcelable(parcel, 2, this.ev, n, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.payload, n, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
