/*
 * Parcelable holding a type, a count and an extras bundle. writeToParcel frames them as fields 1,
 * 2 and 3 inside an object header, and CREATOR rebuilds instances through BundleResultCreator.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class TypedBundle extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TypedBundle> CREATOR = new BundleResultCreator();
    private Bundle extras;
    final int type;
    private int count;

    TypedBundle(int i, int i2, Bundle bundle) {
        this.type = i;
        this.count = i2;
        this.extras = bundle;
    }

    public int getCount() {
        return this.count;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int objectHeader = ParcelWriter.writeObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.type);
        ParcelWriter.writeInt(parcel, 2, getCount());
        ParcelWriter.writeBundle(parcel, 3, this.extras, false);
        // Closes the frame opened by writeObjectHeader, so it must come after every field is
        // written.
        ParcelWriter.writeHeaderEnd(parcel, objectHeader);
    }
}
