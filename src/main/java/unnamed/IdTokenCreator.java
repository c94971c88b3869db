/*
 * Rebuilds IdToken objects from a safe-parcel stream by reading fields by id until the object's
 * end offset is reached.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.IdToken;

public final class IdTokenCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new IdToken[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the position where this object's data stops; the loop reads field headers until
        // that position is reached.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        // Field 1 fills the first IdToken argument and field 2 fills the second; other ids are
        // skipped, and absent fields stay null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                str2 = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                str = SafeParcelReader.createString(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IdToken(str2, str);
    }
}
