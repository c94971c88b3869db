/*
 * Writes bytes from a segmented Buffer2 into an OutputStream. It checks the timeout before each
 * chunk, consumes the head segment and returns emptied segments to the pool. flush and close pass
 * straight through to the stream.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.OutputStream;

final class OutputStreamSink implements Sink {
    private final OutputStream out;
    private final Timeout timeout;

    public OutputStreamSink(OutputStream out, Timeout timeout) {
        Intrinsics.checkNotNullParameter(out, "out");
        Intrinsics.checkNotNullParameter(timeout, "timeout");
        this.out = out;
        this.timeout = timeout;
    }

    @Override // unnamed.Sink
    public void write(Buffer2 source, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(source, "source");
        // Checks that byteCount fits within the buffer's size, starting at offset 0, before any
        // byte is written.
        ByteUtils.checkOffsetAndCount(source.size(), 0L, byteCount);
        while (byteCount > 0) {
            // May throw before a chunk is written, leaving earlier chunks already sent and
            // consumed.
            this.timeout.timeout();
            Segment head = source.head;
            Intrinsics.checkNotNull(head);
            // Copies at most the head segment's readable bytes. For example, 10000 requested with
            // 8192 in the head writes 8192, then loops for 1808.
            int toCopy = (int) Math.min(byteCount, head.limit - head.pos);
            this.out.write(head.data, head.pos, toCopy);
            head.pos += toCopy;
            long j = toCopy;
            byteCount -= j;
            // Keeps the buffer's recorded size equal to the bytes still unread after each chunk.
            source.setSize$okio(source.size() - j);
            // Once a segment is fully read, it is unlinked, the next segment becomes head and the
            // old one is recycled.
            if (head.pos == head.limit) {
                source.head = head.pop();
                SegmentPool.recycle(head);
            }
        }
    }

    @Override // unnamed.Sink
    public void flush() throws IOException {
        this.out.flush();
    }

    @Override // unnamed.Sink
    public void close() throws IOException {
        this.out.close();
    }

    @Override // unnamed.Sink
    public Timeout timeout() {
        return this.timeout;
    }

    public String toString() {
        return "sink(" + this.out + ')';
    }
}
