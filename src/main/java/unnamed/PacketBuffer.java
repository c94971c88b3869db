/*
 * Holds per-entry tables together with a FlvDataReader byte buffer. allocate sizes the tables.
 * readFrom fills the buffer from an ExtractorInput up to its limit, and writeTo copies those bytes
 * to another reader; both rewind the buffer and clear dirty. consume skips bytes and sets ready
 * and dirty.
 */
package unnamed;

import java.io.IOException;

final class PacketBuffer {

    public long startPosition;
    public long endPosition;
    public int size;
    public int capacity;
    public boolean ready;
    public boolean paused;
    public boolean dirty;
    public long timestamp;
    public long position;
    public long[] times;
    public long[] offsets;
    public int[] lengths;
    public int[] counts;
    public boolean[] keyFlags;
    public boolean[] validFlags;
    public Decoder decoder;
    public PacketSource source;
    public final FlvDataReader buffer;

    public PacketBuffer() {
        this.times = new long[0];
        this.offsets = new long[0];
        this.lengths = new int[0];
        this.counts = new int[0];
        this.keyFlags = new boolean[0];
        this.validFlags = new boolean[0];
        this.buffer = new FlvDataReader();
    }

    public long getTime(int index) {
        return this.times[index];
    }

    public void consume(int count) {
        this.buffer.skip(count);
        this.ready = true;
        this.dirty = true;
    }

    public void allocate(int payloadLength, int metadataLength) {
        this.size = payloadLength;
        this.capacity = metadataLength;
        // offsets and lengths are replaced together, at exactly payloadLength entries, when
        // lengths is too short. The new arrays start zeroed and the old entries are lost.
        if (this.lengths.length < payloadLength) {
            this.offsets = new long[payloadLength];
            this.lengths = new int[payloadLength];
        }
        if (this.counts.length < metadataLength) {
            // For example, a metadataLength of 100 gives 125 slots, which leaves room for later
            // growth; all four arrays share this size.
            int newCapacity = metadataLength * 125 / 100; // 1.25 times the requested length
            this.counts = new int[newCapacity];
            this.times = new long[newCapacity];
            this.keyFlags = new boolean[newCapacity];
            this.validFlags = new boolean[newCapacity];
        }
    }

    public void writeTo(FlvDataReader dst) {
        dst.write(this.buffer.getData(), 0, this.buffer.limit());
        this.buffer.setPosition(0);
        this.dirty = false;
    }

    public void readFrom(ExtractorInput input) throws IOException {
        // readFully reads exactly limit bytes, so the buffer's limit must be set before the call.
        input.readFully(this.buffer.getData(), 0, this.buffer.limit());
        this.buffer.setPosition(0);
        this.dirty = false;
    }

    public boolean isValid(int index) {
        // When ready is false, validFlags is not indexed at all.
        return this.ready && this.validFlags[index];
    }

    public void reset() {
        // capacity, decoder, the tables and the buffer contents are left as they were.
        this.size = 0;
        this.position = 0;
        this.paused = false;
        this.ready = false;
        this.dirty = false;
        this.source = null;
    }

}
