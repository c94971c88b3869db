/*
 * Buffers writes in memory in front of a Sink and forwards them in batches. Every write method
 * checks closed, appends to the shared Buffer2, then calls emitCompleteSegments, which hands the
 * underlying sink only the byte count that completeSegmentByteCount reports and keeps the rest
 * buffered. flush pushes everything and flushes the sink. close pushes the rest, closes the sink
 * and marks this closed even when either step fails. The adapter from outputStream writes through
 * the same buffer and shares the same closed state.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public final class BufferedSinkImpl implements BufferedSink {

    public final Sink sink;
    public final Buffer2 buffer;
    /**
     * Set once by close and never cleared; after that, every write, emit and flush method on this
     * class throws IllegalStateException.
     */
    public boolean closed;

    public BufferedSinkImpl(Sink sink) {
        Intrinsics.checkNotNullParameter(sink, "sink");
        this.sink = sink;
        this.buffer = new Buffer2();
    }

    @Override
    public BufferedSink writeUtf8(String string) throws IOException {
        Intrinsics.checkNotNullParameter(string, "string");
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.writeUtf8(string);
        // Returning emitCompleteSegments() keeps calls chainable, since it returns this.
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink write(ByteString byteString) throws IOException {
        Intrinsics.checkNotNullParameter(byteString, "byteString");
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.write(byteString);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink write(byte[] source) throws IOException {
        Intrinsics.checkNotNullParameter(source, "source");
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.write(source);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink write(byte[] source, int offset, int byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(source, "source");
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.write(source, offset, byteCount);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink writeUtf8(String string, int beginIndex, int endIndex) throws IOException {
        Intrinsics.checkNotNullParameter(string, "string");
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.writeUtf8(string, beginIndex, endIndex);
        return emitCompleteSegments();
    }

    @Override
    public int write(ByteBuffer source) throws IOException {
        Intrinsics.checkNotNullParameter(source, "source");
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        // Returns the count taken from source rather than this, as the ByteBuffer write contract
        // requires.
        int readSize = this.buffer.write(source);
        emitCompleteSegments();
        return readSize;
    }

    @Override
    public BufferedSink writeByte(int b) throws IOException {
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.writeByte(b);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink writeShort(int value) throws IOException {
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.writeShort(value);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink writeInt(int value) throws IOException {
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.writeInt(value);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink Q(long value) throws IOException {
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.Q(value);
        return emitCompleteSegments();
    }

    @Override
    public void write(Buffer2 source, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(source, "source");
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.write(source, byteCount);
        emitCompleteSegments();
    }

    @Override
    public BufferedSink j0(long value) throws IOException {
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.j0(value);
        return emitCompleteSegments();
    }

    public BufferedSink emitCompleteSegments() throws IOException {
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        // Only the count reported here is written; bytes after it stay in buffer until a later
        // emit, flush or close. When the count is 0, the sink is not called at all.
        long completeSegmentByteCount = this.buffer.completeSegmentByteCount();
        if (completeSegmentByteCount > 0) {
            this.sink.write(this.buffer, completeSegmentByteCount);
        }
        return this;
    }

    @Override
    public OutputStream outputStream() {
        return new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                // Reports a closed sink as IOException, the checked error OutputStream callers
                // expect, instead of the IllegalStateException the sink methods throw.
                if (BufferedSinkImpl.this.closed) {
                    throw new IOException("closed");
                }
                // The cast keeps only the low 8 bits, as OutputStream.write(int) specifies; for
                // example, 0x1FF is written as 0xFF.
                BufferedSinkImpl.this.buffer.writeByte((byte) b);
                BufferedSinkImpl.this.emitCompleteSegments();
            }

            @Override
            public void write(byte[] data, int offset, int byteCount) throws IOException {
                Intrinsics.checkNotNullParameter(data, "data");
                if (BufferedSinkImpl.this.closed) {
                    throw new IOException("closed");
                }
                BufferedSinkImpl.this.buffer.write(data, offset, byteCount);
                BufferedSinkImpl.this.emitCompleteSegments();
            }

            @Override
            public void flush() throws IOException {
                // Flushing the stream after close is ignored silently rather than reported as an
                // error.
                if (!BufferedSinkImpl.this.closed) {
                    BufferedSinkImpl.this.flush();
                }
            }

            @Override
            public void close() {
                // Closing the stream closes this sink; a second close returns at once because
                // close checks closed first.
                BufferedSinkImpl.this.close();
            }

            @Override
            public String toString() {
                return BufferedSinkImpl.this + ".outputStream()";
            }
        };
    }

    @Override
    public void flush() throws IOException {
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        // Writes all buffered bytes, including any partial tail that emitCompleteSegments held
        // back, before flushing the sink.
        if (this.buffer.size() > 0) {
            Sink sink = this.sink;
            Buffer2 buffer = this.buffer;
            sink.write(buffer, buffer.size());
        }
        this.sink.flush();
    }

    @Override
    public boolean isOpen() {
        // Becomes false as soon as close runs, even when close throws.
        return !this.closed;
    }

    @Override
    public void close() {
        if (this.closed) {
            return;
        }
        // close tries both steps and keeps the first failure: a write error takes precedence over
        // a later close error, which is then dropped.
        Throwable thrownByWrite = null;
        try {
            if (this.buffer.size() > 0) {
                Sink sink = this.sink;
                Buffer2 buffer = this.buffer;
                sink.write(buffer, buffer.size());
            }
        } catch (Throwable thrown) {
            thrownByWrite = thrown;
        }
        Throwable thrownByClose = thrownByWrite;
        try {
            // Closing is attempted even when the final write failed.
            this.sink.close();
        } catch (Throwable thrown) {
            if (thrownByClose == null) {
                thrownByClose = thrown;
            }
        }
        // Set before rethrowing, so a failed close still counts as closed and a retry does
        // nothing.
        this.closed = true;
        if (thrownByClose != null) {
            // rethrow never returns; the throw keyword only satisfies the compiler, and checked
            // exceptions pass through without being declared.
            throw rethrow(thrownByClose);
        }
    }

    @Override
    public Timeout timeout() {
        // The timeout is the sink's own; this layer adds none of its own.
        return this.sink.timeout();
    }

    @Override
    public String toString() {
        return "buffer(" + this.sink + ")";
    }

    @Override
    public Buffer2 if__3() {
        // Exposes the live internal buffer rather than a copy; bytes put into it directly reach
        // the sink only on the next emit, flush or close.
        return buffer;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
