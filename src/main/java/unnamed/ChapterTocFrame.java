/*
 * Holds a CTOC frame made of an element id, root and ordered flags, the ids of its child elements
 * and nested TextPayload sub-frames. It moves across Android Parcels through CREATOR and
 * writeToParcel. The Parcel constructor reads fields in exactly the order writeToParcel writes
 * them, so the two must change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ChapterTocFrame extends TextPayload {
    public static final Parcelable.Creator<ChapterTocFrame> CREATOR = new Parcelable.Creator<ChapterTocFrame>() {
        @Override
        public ChapterTocFrame[] newArray(int i) {
            return new ChapterTocFrame[i];
        }

        @Override
        public ChapterTocFrame createFromParcel(Parcel parcel) {
            return new ChapterTocFrame(parcel);
        }
    };

    public final String[] childElementIds;
    public final String elementId;
    public final boolean isOrdered;
    public final boolean isRoot;
    private final TextPayload[] subFrames;

    /**
     * Reads a string, two flag bytes, a string array, a count, then that many parcelables; any
     * reordering misaligns every later field.
     */
    ChapterTocFrame(Parcel parcel) {
        super("CTOC");
        int readInt;
        elementId = MathUtils.castNonNull(parcel.readString());
        isRoot = parcel.readByte() != 0;
        isOrdered = parcel.readByte() != 0;
        childElementIds = MathUtils.castNonNull(parcel.createStringArray());
        readInt = parcel.readInt();
        subFrames = new TextPayload[readInt];
        // The array is sized from the count written ahead of the elements, and each sub-frame is
        // unparcelled with TextPayload's class loader.
        for (int i = 0; i < readInt; ++i) {
            subFrames[i] = ((TextPayload) parcel.readParcelable(TextPayload.class.getClassLoader()));
        }
    }

    public ChapterTocFrame(
            final String elementId,
            final boolean isRoot,
            final boolean isOrdered,
            final String[] childElementIds,
            final TextPayload[] subFrames) {
        super("CTOC");
        this.elementId = elementId;
        this.isRoot = isRoot;
        this.isOrdered = isOrdered;
        this.childElementIds = childElementIds;
        this.subFrames = subFrames;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class clazz = ChapterTocFrame.class;
            Class cls = obj.getClass();
            if (clazz == cls) {
                final ChapterTocFrame other = (ChapterTocFrame) obj;
                // Frames are equal only when the exact class matches (no subclasses), both flags
                // and the id match, and both arrays match element by element.
                if (isRoot == other.isRoot
                        && isOrdered == other.isOrdered
                        && MathUtils.areEqual(elementId, other.elementId)
                        && Arrays.equals(childElementIds, other.childElementIds)) {
                    return Arrays.equals(subFrames, other.subFrames);
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Only the flags and elementId feed the hash, which stays consistent with equals because
        // equal frames share those fields. Example: isRoot true, isOrdered false and a null
        // elementId give 528, then (528*31+0)*31 = 507408, plus 0.
        final int n = (isRoot ? 1 : 0) + 527;
        int n2 = (n * 31 + (isOrdered ? 1 : 0)) * 31;
        final String elementId = this.elementId;
        int hashCode;
        if (elementId != null) {
            hashCode = elementId.hashCode();
        } else {
            hashCode = 0;
        }
        return n2 + hashCode;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int n) {
        dest.writeString(this.elementId);
        dest.writeByte((byte) (isRoot ? 1 : 0));
        dest.writeByte((byte) (isOrdered ? 1 : 0));
        dest.writeStringArray(this.childElementIds);
        // The length goes first so the reading constructor can size its array before reading the
        // elements.
        dest.writeInt(this.subFrames.length);
        final TextPayload[] subFrames = this.subFrames;
        for (int length = subFrames.length, i = 0; i < length; ++i) {
            dest.writeParcelable(subFrames[i], 0);
        }
    }
}
