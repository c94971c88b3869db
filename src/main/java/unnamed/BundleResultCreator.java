/*
 * Rebuilds a TypedBundle from a Parcel by reading tagged fields until the end position given by
 * the object header. Field 1 is the stage code, field 2 the sub-stage code and field 3 the Bundle
 * body; any other field is skipped.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int stageCode = 0;
        int subStageCode = 0;
        Bundle body = null;
        int startPos = ParcelReader.beginObjectHeader(parcel);

        // A field missing from the parcel keeps its default, so an empty payload yields codes 0
        // and 0 and a null body.
        while (parcel.dataPosition() < startPos) {
            int i = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(i);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        ParcelReader.skipUnknownField(parcel, i);
                    } else {
                        body = ParcelReader.createBundle(parcel, i);
                    }
                } else {
                    subStageCode = ParcelReader.readInt(parcel, i);
                }
            } else {
                stageCode = ParcelReader.readInt(parcel, i);
            }
        }
        // Called once the loop reaches the end position recorded by beginObjectHeader.
        ParcelReader.finishObjectHeader(parcel, startPos);
        return new TypedBundle(stageCode, subStageCode, body);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TypedBundle[size];
    }
}
