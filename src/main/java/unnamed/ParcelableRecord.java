/*
 * Immutable record of nine values, written to a Parcel as a header-framed object with numbered
 * fields. CREATOR supplies a SessionParcelCreator to rebuild instances from a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new SessionParcelCreator();

    private final int flags;
    private final long expiration;
    private final String title;
    private final String message;
    private final long timestamp;
    private final int subtype;
    private final int type;
    private final int priority;
    private final int code;

    /**
     * The constructor argument order differs from the field declaration order; writeToParcel
     * follows the constructor order for field ids 1 to 9.
     */
    public ParcelableRecord(int type, int subtype, int priority,
               long timestamp, long expiration, String title,
               String message, int flags, int code) {
        this.type = type;
        this.subtype = subtype;
        this.priority = priority;
        this.timestamp = timestamp;
        this.expiration = expiration;
        this.title = title;
        this.message = message;
        this.flags = flags;
        this.code = code;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int parcelFlags) {
        // The position returned here must be handed to writeHeaderEnd after the last field, so the
        // header and end calls bracket all nine writes.
        int headerPosition = ParcelWriter.writeObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.type);
        ParcelWriter.writeInt(parcel, 2, this.subtype);
        ParcelWriter.writeInt(parcel, 3, this.priority);
        ParcelWriter.writeLong(parcel, 4, this.timestamp);
        ParcelWriter.writeLong(parcel, 5, this.expiration);
        ParcelWriter.writeString(parcel, 6, this.title, false);
        ParcelWriter.writeString(parcel, 7, this.message, false);
        // Ids 1 to 9 label each field in the parcel. Changing an id or a write type alters the
        // layout that readers of this object depend on.
        ParcelWriter.writeInt(parcel, 8, this.flags);
        ParcelWriter.writeInt(parcel, 9, this.code);
        ParcelWriter.writeHeaderEnd(parcel, headerPosition);
    }
}
