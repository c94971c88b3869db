/*
 * Parcelable that carries nothing: writing emits no bytes, and the creator builds a fresh instance
 * without reading.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A {@link Parcelable} with no data.
 */
public final class EmptyParcelable extends BaseParcelable {
    /**
     * {@link Parcelable.Creator} implementation for {@link EmptyParcelable}.
     */
    public static final Parcelable.Creator<EmptyParcelable> CREATOR = new Parcelable.Creator<EmptyParcelable>() {
        @Override
        public EmptyParcelable[] newArray(int size) {
            return new EmptyParcelable[size];
        }

        @Override
        public EmptyParcelable createFromParcel(Parcel parcel) {
            // Reads nothing, mirroring the empty writeToParcel, so no bytes of later parcel data
            // are consumed.
            return new EmptyParcelable();
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
