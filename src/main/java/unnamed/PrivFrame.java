/*
 * Parcelable PRIV frame holding an owner string and raw private bytes. CREATOR rebuilds a frame
 * from a parcel in the same order writeToParcel writes it. equals and hashCode compare the owner
 * and the byte contents.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * {@code PRIV} frame.
 */
public final class PrivFrame extends TextPayload {

    public static final Parcelable.Creator<PrivFrame> CREATOR = new Parcelable.Creator<PrivFrame>() {

        @Override
        public PrivFrame createFromParcel(Parcel in) {
            return new PrivFrame(in);
        }

        @Override
        public PrivFrame[] newArray(int size) {
            return new PrivFrame[size];
        }

    };

    public final String owner;
    public final byte[] data;

    public PrivFrame(String owner, byte[] privateData) {
        super("PRIV");
        this.owner = owner;
        this.data = privateData;
    }

    /* package */ PrivFrame(Parcel in) {
        super("PRIV");
        // Read order must match writeToParcel: the string first, then the byte array.
        this.owner = Util.castNonNull(in.readString());
        this.data = Util.castNonNull(in.createByteArray());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PrivFrame other = (PrivFrame) obj;
        // Arrays.equals compares contents, so two frames with equal bytes in different arrays are
        // equal.
        return Util.areEqual(owner, other.owner) && Arrays.equals(data, other.data);
    }

    @Override
    public int hashCode() {
        // Built from the same owner and array contents as equals, keeping the two consistent.
        int result = 17;
        result = 31 * result + (owner != null ? owner.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(data);
        return result;
    }

    @Override
    public String toString() {
        // The data bytes are left out of the text.
        return id + ": owner=" + owner;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(owner);
        dest.writeByteArray(data);
    }
}
