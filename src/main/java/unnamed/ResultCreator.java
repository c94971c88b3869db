/*
 * Rebuilds a ResultData from a Parcel. It reads the object header to find where the object ends,
 * then reads field headers up to that position and dispatches on the field id. Id 1 is a Bundle, 2
 * an array of ClientFeature, 3 an int and 4 an EncryptionHeaderDescriptor, and other ids are
 * skipped. Fields absent from the parcel stay null or 0.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResultCreator implements Parcelable.Creator
    {
        @Override
        public final ResultData createFromParcel(Parcel parcel)
        {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            Bundle bundle = null;
            EncryptionHeaderDescriptor descriptor = null;
            ClientFeature[] features = null;
            int intField = 0;

            while(parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch(SafeParcelReader.getFieldId(header)) {
                    case 1:
                        bundle = SafeParcelReader.createBundle(parcel, header);
                        break;
                    case 2:
                        features = SafeParcelReader.createTypedArray(parcel, header, ClientFeature.CREATOR);
                        break;
                    case 3:
                        intField = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 4:
                        descriptor = SafeParcelReader.createParcelable(parcel, header, EncryptionHeaderDescriptor.CREATOR);
                        break;
                    default:
                        // Skipping unknown ids lets the reader accept parcels that carry extra
                        // fields.
                        SafeParcelReader.skipUnknownField(parcel, header);
                }
            }

            // Checks that reading stopped exactly at the object's end.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ResultData(bundle, features, intField, descriptor);
        }

        @Override
        public final ResultData[] newArray(int size)
        {
            return new ResultData[size];
        }

}
