/*
 * Holds one chapter entry: an id, start and end offsets, start and end times in milliseconds, and
 * an array of nested TextPayload frames, tagged with the fixed identifier passed to the
 * superclass. It crosses process boundaries as an Android Parcelable. writeToParcel writes the
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order. Equality covers every field, including the sub-frames.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ChapterFrame extends TextPayload {
    public static final Parcelable.Creator<ChapterFrame> CREATOR = new Parcelable.Creator<ChapterFrame>() {
        public ChapterFrame[] newArray(int size) { return new ChapterFrame[size]; }
        public ChapterFrame createFromParcel(Parcel parcel) { return new ChapterFrame(parcel); }
    };

    public final String chapterId;
    public final long endTimeMs;
    public final int startOffset;
    public final int endOffset;
    public final long startTimeMs;
    private final TextPayload[] subFrames;

    /**
     * The reads here must follow writeToParcel's order exactly; swapping any two would shift every
     * field read after them.
     */
    ChapterFrame(Parcel parcel) {
        super("CHAP");
        this.chapterId = MathUtils.castNonNull(parcel.readString());
        this.startOffset = parcel.readInt();
        this.endOffset = parcel.readInt();
        this.startTimeMs = parcel.readLong();
        this.endTimeMs = parcel.readLong();
        // The count written ahead of the sub-frames sizes the array. Each element is read with
        // TextPayload's class loader so that its concrete subclass can be found.
        int subFrameCount = parcel.readInt();
        this.subFrames = new TextPayload[subFrameCount];
        for (int i = 0; i < subFrameCount; i++) {
            this.subFrames[i] = (TextPayload) parcel.readParcelable(TextPayload.class.getClassLoader());
        }
    }

    public ChapterFrame(String chapterId, int startOffset, int endOffset, long startTimeMs, long endTimeMs, TextPayload[] subFrames) {
        super("CHAP");
        this.chapterId = chapterId;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.subFrames = subFrames;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Compares exact classes rather than using instanceof.
        if (obj == null || getClass() != obj.getClass()) return false;
        ChapterFrame other = (ChapterFrame) obj;
        return startOffset == other.startOffset
                && endOffset == other.endOffset
                && startTimeMs == other.startTimeMs
                && endTimeMs == other.endTimeMs
                && MathUtils.areEqual(chapterId, other.chapterId)
                && Arrays.equals(subFrames, other.subFrames);
    }

    @Override
    public int hashCode() {
        // subFrames are left out of the hash. This stays consistent with equals, which only adds a
        // further condition on top of the hashed fields.
        int hash = 17;
        hash = 31 * hash + startOffset;
        hash = 31 * hash + endOffset;
        // The cast keeps only the low 32 bits. For example, 4294967297 ms (2^32 + 1) contributes
        // 1, so times that differ by a multiple of 2^32 hash the same.
        hash = 31 * hash + (int) startTimeMs;
        hash = 31 * hash + (int) endTimeMs;
        hash = 31 * hash + (chapterId != null ? chapterId.hashCode() : 0);
        return hash;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(chapterId);
        dest.writeInt(startOffset);
        dest.writeInt(endOffset);
        dest.writeLong(startTimeMs);
        dest.writeLong(endTimeMs);
        // The length goes first so the reader knows how many parcelables follow.
        dest.writeInt(subFrames.length);
        for (TextPayload frame : subFrames) {
            dest.writeParcelable(frame, 0);
        }
    }
}
