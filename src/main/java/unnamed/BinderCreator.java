/*
 * Recreates a BinderProxy from a parcel's strong binder reference, with null as its second
 * argument, and sizes BinderProxy arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class BinderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new BinderProxy(parcel.readStrongBinder(), null);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BinderProxy[size];
    }
}
