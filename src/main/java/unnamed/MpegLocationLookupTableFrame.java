/*
 * Immutable value object, identified by the id MLLT, that holds a location lookup table. It stores
 * the byte and millisecond spacing between references, the bit width used for byte deviations, and
 * the per-reference byte and millisecond deviation arrays. It round-trips through a Parcel,
 * writing the three ints and then the two arrays, and reading them back in that same order.
 * Equality and hashing cover all five fields, and the arrays are compared by content.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class MpegLocationLookupTableFrame extends TextPayload {
    public static final Parcelable.Creator<MpegLocationLookupTableFrame> CREATOR;
    public final int bitsForBytesDeviation;
    public final int millisecondsBetweenReferences;
    public final int bytesBetweenReferences;
    public final int[] bytesDeviations;
    public final int[] millisecondsDeviations;

    public MpegLocationLookupTableFrame(int bytesBetweenReferences, int millisecondsBetweenReferences, int bitsForBytesDeviation, int[] bytesDeviations, int[] millisecondsDeviations) {
        // The frame id MLLT is passed to the superclass, and every instance carries it.
        super("MLLT");
        this.bytesBetweenReferences = bytesBetweenReferences;
        this.millisecondsBetweenReferences = millisecondsBetweenReferences;
        this.bitsForBytesDeviation = bitsForBytesDeviation;
        this.bytesDeviations = bytesDeviations;
        this.millisecondsDeviations = millisecondsDeviations;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either method
     * without the other would mix up the values.
     */
    MpegLocationLookupTableFrame(Parcel in) {
        super("MLLT");
        this.bytesBetweenReferences = in.readInt();
        this.millisecondsBetweenReferences = in.readInt();
        this.bitsForBytesDeviation = in.readInt();
        // createIntArray returns null when a null array was written, so the result is passed
        // through castNonNull before it is stored.
        this.bytesDeviations = MathUtils.castNonNull(in.createIntArray());
        this.millisecondsDeviations = MathUtils.castNonNull(in.createIntArray());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are needed.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.bytesBetweenReferences);
        dest.writeInt(this.millisecondsBetweenReferences);
        dest.writeInt(this.bitsForBytesDeviation);
        dest.writeIntArray(this.bytesDeviations);
        dest.writeIntArray(this.millisecondsDeviations);
    }

    static {
        // Android uses this creator to rebuild frames from a Parcel and to allocate typed arrays
        // of them.
        CREATOR = new Parcelable.Creator<MpegLocationLookupTableFrame>() {

            @Override
            public MpegLocationLookupTableFrame[] newArray(int size) {
                return new MpegLocationLookupTableFrame[size];
            }

            @Override
            public MpegLocationLookupTableFrame createFromParcel(Parcel in) {
                return new MpegLocationLookupTableFrame(in);
            }
        };
    }

    @Override
    public boolean equals(Object o) {
         if (this == o) {
            return true;
         } else if (o != null && MpegLocationLookupTableFrame.class == o.getClass()) {
            MpegLocationLookupTableFrame other = (MpegLocationLookupTableFrame)o;
            // Frames are equal only when all three ints match and both arrays hold the same
            // elements in the same order; Arrays.equals compares contents, not references.
            return bytesBetweenReferences != other.bytesBetweenReferences || millisecondsBetweenReferences != other.millisecondsBetweenReferences || bitsForBytesDeviation != other.bitsForBytesDeviation || !Arrays.equals(bytesDeviations, other.bytesDeviations) || !Arrays.equals(millisecondsDeviations, other.millisecondsDeviations) ? false : true;
         } else {
            return false;
         }
      }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, and the arrays by content, so equal
        // frames always hash equally.
        int result = 17;
        result = 31 * result + this.bytesBetweenReferences;
        result = 31 * result + this.millisecondsBetweenReferences;
        result = 31 * result + this.bitsForBytesDeviation;
        result = 31 * result + Arrays.hashCode(this.bytesDeviations);
        result = 31 * result + Arrays.hashCode(this.millisecondsDeviations);
        return result;
    }
}
