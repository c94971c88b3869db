/*
 * Reads a data source to its end into a growing byte array, 16 KiB at a time, then hands the
 * filled prefix to the subclass's consume method. cancelLoad may run on another thread; the
 * volatile flag stops the read loop and skips consume.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public abstract class ByteArrayLoadable extends BaseChunk {

    private byte[] buffer;
    private volatile boolean cancelled;

    public ByteArrayLoadable(DataSource2 dataSource, DataSpec dataSpec, int trackType, Format trackFormat, int trackSelectionReason, Object trackSelectionData, byte[] data) {
        super(dataSource, dataSpec, trackType, trackFormat, trackSelectionReason, trackSelectionData, -9223372036854775807L, -9223372036854775807L);
        this.buffer = data == null ? MathUtils.EMPTY : data;
    }

    /**
     * Grows the buffer by 16 KiB whenever fewer than 16 KiB remain after offset, so the next read
     * of up to 16 KiB always fits. For example, length 16384 with offset 10000 grows to 32768.
     */
    private void ensureCapacity(int offset) {
        if (buffer.length < offset + 16 * 1024) {
            buffer = Arrays.copyOf(buffer, buffer.length + 16 * 1024);
        }
    }

    protected abstract void consume(byte[] data, int limit) throws IOException;

    @Override
    public final void cancelLoad() {
        cancelled = true;
    }

    @Override
    public final void load() throws IOException {
        try {
            dataSource.open(dataSpec);
            int limit = 0;
            int bytesRead = 0;
            // Stops at end of input (-1) or on cancel; -1 is never added to limit.
            while (bytesRead != -1 && !cancelled) {
                ensureCapacity(limit);
                bytesRead = dataSource.read2(buffer, limit, 16 * 1024);
                if (bytesRead != -1) {
                    limit += bytesRead;
                }
            }
            // A cancelled load never calls consume, even when every byte was read.
            if (!cancelled) {
                consume(buffer, limit);
            }
        } finally {
            // Runs even when open or read throws, so the source is closed on every path.
            DataSourceUtils.closeQuietly(dataSource);
        }
    }

    public byte[] getBuffer() {
        return buffer;
    }
}
