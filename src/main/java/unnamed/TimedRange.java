/*
 * Parcelable time range holding a timestamp and a duration. parse reads a flagged 33-bit time
 * value from a byte buffer, shifts it by an offset, and asks StreamInfo for the matching duration.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimedRange extends BaseTimedRange {
    public static final Parcelable.Creator<TimedRange> CREATOR = new Parcelable.Creator<TimedRange>() {
        @Override
        public TimedRange createFromParcel(Parcel parcel) {
            // Reads the values in the same order that writeToParcel writes them, timestamp first.
            return new TimedRange(parcel.readLong(), parcel.readLong());
        }

        @Override
        public TimedRange[] newArray(int i) {
            return new TimedRange[i];
        }
    };
    public final long duration;
    public final long timestamp;

    private TimedRange(long timestamp, long duration) {
        this.timestamp = timestamp;
        this.duration = duration;
    }

    /**
     * Example: first byte 0x81 followed by the int 0x10 with offset 0 gives (1 << 32) | 0x10 =
     * 0x100000010. The 33-bit mask makes sums with the offset wrap.
     */
    static long readTimestamp(ParsableByteArray scratchDataBuffer, long sourceTimestampOffsetUs) {
        long firstByte = scratchDataBuffer.readUnsignedByte();
        // Bit 7 marks a present 33-bit time value, otherwise the time is unset
        return (0x80L & firstByte) != 0L
                ? 0x1ffffffffL & (((firstByte & 1L) << 32 | scratchDataBuffer.readUnsignedInt()) + sourceTimestampOffsetUs)
                : -9223372036854775807L;
    }

    static TimedRange parse(ParsableByteArray scratchDataBuffer, long sourceTimestampOffsetUs, StreamInfo streamInfo) {
        long timestamp = readTimestamp(scratchDataBuffer, sourceTimestampOffsetUs);
        // The duration is computed from the decoded timestamp, which may be the unset value.
        return new TimedRange(timestamp, streamInfo.computeDuration(timestamp));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.timestamp);
        dest.writeLong(this.duration);
    }
}
