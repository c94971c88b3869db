/*
 * Parcelable name and index pair, written in safe-parcel form and recreated through
 * TextCountCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableItem2 extends AbstractSafeParcelable {
    private final String name;
    private final int index;
    public static final Parcelable.Creator<ParcelableItem2> CREATOR = new TextCountCreator();

    public ParcelableItem2(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public final String getName() {
        return this.name;
    }

    public final int getIndex() {
        return this.index;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // writeHeaderEnd needs the position that writeObjectHeader returned to close the object; a
        // reader must find name under id 1 and index under id 2.
        int headerPosition = ParcelWriter.writeObjectHeader(dest);
        ParcelWriter.writeString(dest, 1, this.name, false);
        ParcelWriter.writeInt(dest, 2, this.index);
        ParcelWriter.writeHeaderEnd(dest, headerPosition);
    }
}
