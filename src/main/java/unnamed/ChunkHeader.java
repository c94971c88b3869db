/*
 * Reads a header record from a byte buffer and carries it between components as a Parcelable.
 * parse reads a 32-bit value and a flag byte. When the flag byte's top bit is clear, it goes on to
 * read a type byte, an optional start time, a list of indexed samples, an optional duration and
 * three trailing counters. The Parcel constructor and writeToParcel must keep the fields in the
 * same order. Each boolean is stored as a byte, and the sample list is prefixed by its size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ChunkHeader extends ParcelableEntry {

  /**
   * Lets the Parcel machinery rebuild an instance through the private Parcel constructor.
   */
  public static final Parcelable.Creator<ChunkHeader> CREATOR = new Parcelable.Creator<ChunkHeader>() {
    @Override
    public ChunkHeader[] newArray(int n) {
      return new ChunkHeader[n];
    }

    @Override
    public ChunkHeader createFromParcel(Parcel parcel) {
      return new ChunkHeader(parcel);
    }
  };

  /**
   * One indexed entry of the sample list: parse stores the time it read in timeUs, and the same
   * time passed through StreamInfo.adjustTimestamp in durationUs.
   */
  public static final class Sample {
    public final int   index;
    public final long  timeUs;
    public final long  durationUs;

    private Sample(final int index, final long timeUs, final long durationUs) {
      this.index = index;
      this.timeUs = timeUs;
      this.durationUs = durationUs;
    }

    /**
     * Reads an int and two longs, in the same order writeToParcel writes them.
     */
    public static Sample readFromParcel(Parcel parcel) {
      return new Sample(parcel.readInt(), parcel.readLong(), parcel.readLong());
    }

    public void writeToParcel(final Parcel parcel) {
      parcel.writeInt(index);
      parcel.writeLong(timeUs);
      parcel.writeLong(durationUs);
    }
  }

  public final long         timestampUs;
  public final boolean      flagA;
  public final boolean      flagB;
  public final boolean      flagC;
  public final boolean      flagD;
  public final long         startTime;
  public final long         endTime;
  public final List<Sample> entries;
  public final boolean      flagE;
  public final long         duration;
  public final int          count;
  public final int          offset;
  public final int          size;

  private ChunkHeader(final long timestampUs,
                      final boolean flagA, final boolean flagB, final boolean flagC, final boolean flagD,
                      final long startTime, final long endTime, final List<Sample> entries,
                      final boolean flagE, final long duration,
                      final int count, final int offset, final int size) {
    this.timestampUs = timestampUs;
    this.flagA = flagA;
    this.flagB = flagB;
    this.flagC = flagC;
    this.flagD = flagD;
    this.startTime = startTime;
    this.endTime = endTime;
    // The list is wrapped in an unmodifiable view, so callers can't change entries through this
    // object.
    this.entries = Collections.unmodifiableList(entries);
    this.flagE = flagE;
    this.duration = duration;
    this.count = count;
    this.offset = offset;
    this.size = size;
  }

  private ChunkHeader(final Parcel parcel) {
    // Fields are read exactly in the order writeToParcel writes them; if one side changes without
    // the other, every later field is misread.
    timestampUs = parcel.readLong();
    flagA = parcel.readByte() == 1;
    flagB = parcel.readByte() == 1;
    flagC = parcel.readByte() == 1;
    flagD = parcel.readByte() == 1;
    startTime = parcel.readLong();
    endTime = parcel.readLong();
    // The count written before the list says how many Sample records follow.
    final int itemsCount = parcel.readInt();
    final List<Sample> entries = new ArrayList<>(itemsCount);
    for (int i = 0; i < itemsCount; i++)
      entries.add(Sample.readFromParcel(parcel));
    this.entries = Collections.unmodifiableList(entries);
    flagE = parcel.readByte() == 1;
    duration = parcel.readLong();
    count = parcel.readInt();
    offset = parcel.readInt();
    size = parcel.readInt();
  }

  // -9223372036854775807L marks an unset time.
  static ChunkHeader parse(final ParsableByteArray buffer,
                           final long timeReferenceUs,
                           final StreamInfo streamInfo) {
    // readUnsignedInt reads four bytes as an unsigned value, which is why it is kept in a long.
    final long timestampUs = buffer.readUnsignedInt();
    // Only bit 7 of this byte is used. When it is set, nothing more is read and every other field
    // keeps its default.
    final boolean extended = (buffer.readUnsignedByte() & 0x80) != 0;

    boolean flagA = false;
    boolean flagB = false;
    boolean flagC = false;
    boolean flagD = false;
    long    startTime = -9223372036854775807L;
    List<Sample> entries = Collections.emptyList();
    boolean flagE = false;
    long    duration = -9223372036854775807L;
    int     count = 0;
    int     offset = 0;
    int     size = 0;

    if (!extended) {
      final int typeFlags = buffer.readUnsignedByte();

      // Bits 7 to 4 of the type byte give the four flags; for example, 0xC0 sets flagA and flagB
      // and leaves flagC and flagD clear.
      flagA = (typeFlags & 0x80) != 0;
      flagB = (typeFlags & 0x40) != 0;
      flagC = (typeFlags & 0x20) != 0;
      flagD = (typeFlags & 0x10) != 0;

      // Start time.
      if (flagB && !flagD)
        startTime = TimedRange.readTimestamp(buffer, timeReferenceUs);

      // Timestamps.
      if (!flagB) {
        // A count byte is followed by that many samples. Each sample is an index byte followed by
        // a timestamp, except when flagD is set; then the timestamp is not read and stays at the
        // unset marker.
        final int timeCount = buffer.readUnsignedByte();
        entries = new ArrayList<>(timeCount);
        for (int i = 0; i < timeCount; i++) {
          final int  index  = buffer.readUnsignedByte();
          final long timeUs = flagD ? -9223372036854775807L : TimedRange.readTimestamp(buffer, timeReferenceUs);
          entries.add(new Sample(index, timeUs, streamInfo.adjustTimestamp(timeUs)));
        }
      }
      if (flagC) {
        // The top bit of this byte gives flagE, and its lowest bit becomes bit 32 of a 33-bit tick
        // count. For example, 90000 ticks times 1000, divided by 90, gives 1000000 microseconds.
        // Multiplying first keeps precision, and even the largest 33-bit count times 1000 fits in
        // a long.
        final long extension  = buffer.readUnsignedByte();
        flagE =  (extension & 0x80L) != 0;
        // 90 kHz ticks to microseconds.
        duration = (((extension & 0x01L) << 32) | buffer.readUnsignedInt()) * 1000L / 90L;
      }

      // These three fields close every record whose top flag bit is clear: two bytes for count,
      // then one byte each for offset and size.
      count = buffer.readUnsignedShort();
      offset = buffer.readUnsignedByte();
      size = buffer.readUnsignedByte();
    }

    // endTime is startTime passed through streamInfo.adjustTimestamp, and that call is made even
    // when startTime is still the unset marker.
    return new ChunkHeader(timestampUs, extended,
                           flagA, flagB, flagD,
                           startTime, streamInfo.adjustTimestamp(startTime), entries,
                           flagE, duration, count,
                           offset, size);
  }

  @Override
  public void writeToParcel(final Parcel parcel, final int i) {
    // Writes in the order the Parcel constructor reads.
    parcel.writeLong(timestampUs);
    parcel.writeByte((byte) (flagA ? 1 : 0));
    parcel.writeByte((byte) (flagB ? 1 : 0));
    parcel.writeByte((byte) (flagC ? 1 : 0));
    parcel.writeByte((byte) (flagD ? 1 : 0));
    parcel.writeLong(startTime);
    parcel.writeLong(endTime);
    // The size goes first so the reader knows how many Sample records to read back.
    final int entriesCount = entries.size();
    parcel.writeInt(entriesCount);
    for (int en = 0; en < entriesCount; en++)
      entries.get(en).writeToParcel(parcel);
    parcel.writeByte((byte) (flagE ? 1 : 0));
    parcel.writeLong(duration);
    parcel.writeInt(count);
    parcel.writeInt(offset);
    parcel.writeInt(size);
  }
}
