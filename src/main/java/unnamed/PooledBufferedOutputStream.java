/*
 * Buffers writes to an underlying stream in a byte array borrowed from a pool, 65536 bytes by
 * default. Bytes collect until the buffer fills, then go out in one write. flush pushes partial
 * contents and flushes the target. close flushes, closes the target and returns the array to the
 * pool even if the earlier steps throw, so the stream must not be written after close.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class PooledBufferedOutputStream extends OutputStream {
    private final OutputStream out;
    private BitmapPool3 pool;
    private byte[] buffer;
    private int count;

    public PooledBufferedOutputStream(OutputStream out, BitmapPool3 pool) {
        this(out, pool, 65536);
    }

    PooledBufferedOutputStream(OutputStream out, BitmapPool3 pool, int bufSize) {
        this.out = out;
        this.pool = pool;
        // All later code uses buffer.length as the capacity, not bufSize.
        this.buffer = this.pool.get(bufSize, byte[].class);
    }

    private void releaseBuffer() {
        byte[] buffer = this.buffer;
        if (buffer != null) {
            this.pool.put(buffer);
            this.buffer = null;
        }

    }

    private void flushIfFull() throws IOException {
        // Flushing as soon as the buffer fills keeps count below buffer.length, which write(int)
        // relies on before it stores a byte.
        if (this.count == this.buffer.length) {
            this.flushBuffer();
        }

    }

    private void flushBuffer() throws IOException {
        if (this.count > 0) {
            this.out.write(this.buffer, 0, this.count);
            this.count = 0;
        }

    }

    @Override
    public void close() throws IOException {
        try {
            // The nested finally blocks make each later step run even when an earlier one throws.
            this.flush();
        } finally {
            try {
                this.out.close();
            } finally {
                this.releaseBuffer();
            }
        }
    }

    @Override
    public void flush() throws IOException {
        this.flushBuffer();
        this.out.flush();
    }

    @Override
    public void write(int value) throws IOException {
        this.buffer[this.count++] = (byte)value;
        this.flushIfFull();
    }

    @Override
    public void write(byte[] b) throws IOException {
        this.write(b, 0, b.length);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        int writtenBytes = 0;

        do {
            int remaining = len - writtenBytes;
            int offset = off + writtenBytes;
            // Large writes that arrive while the buffer is empty bypass it. Example: with a
            // 65536-byte buffer, a 100000-byte write goes to out in one call.
            if (this.count == 0 && remaining >= this.buffer.length) {
                this.out.write(b, offset, remaining);
                return;
            }

            // Otherwise copy as much as fits. Example: with count 65000 and 1000 bytes remaining,
            // 536 bytes are copied and flushed, then the next pass copies the other 464.
            int toCopy = Math.min(remaining, this.buffer.length - this.count);
            System.arraycopy(b, offset, this.buffer, this.count, toCopy);
            this.count += toCopy;
            writtenBytes += toCopy;
            this.flushIfFull();
        } while(writtenBytes < len);

    }
}
