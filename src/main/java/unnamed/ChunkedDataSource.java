package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * A {@link DataSource2} that returns upstream data in chunks of {@code chunkSize} bytes. After
 * each chunk, a size byte (in units of 16 bytes) and a block of that size are read; the block is
 * passed to the {@link Listener} without its trailing zero padding instead of being returned.
 */
/* package */ final class ChunkedDataSource implements DataSource2 {

  /** The listener for blocks read between chunks. */
  public interface Listener {

    /**
     * Called with each non-empty block read between chunks.
     *
     * @param newData The read block.
     */
    void onChunk(ParsableByteArray newData);
  }

  private final DataSource2 upstream;
  private final byte[] buffer;
  private final Listener listener;
  private final int chunkSize;

  private int bytesRemaining;

  /**
   * Creates a new instance.
   *
   * @param upstream A {@link DataSource2} with wrapped data.
   * @param chunkSize The number of bytes per chunk.
   * @param listener A {@link Listener} to receive the stripped data.
   */
  public ChunkedDataSource(DataSource2 upstream, int chunkSize, Listener listener) {
    Preconditions.checkArgument(chunkSize > 0);
    this.upstream = upstream;
    this.chunkSize = chunkSize;
    this.listener = listener;
    // One byte is enough to hold each size byte.
    buffer = new byte[1];
    // The stream starts with a full chunk of data before the first size byte.
    bytesRemaining = chunkSize;
  }

  @Override
  public Uri getUri() {
    return upstream.getUri();
  }

  @Override
  public Map<String, List<String>> getResponseHeaders() {
    return upstream.getResponseHeaders();
  }

  @Override
  public void addTransferListener(TrackEventListener transferListener) {
    Preconditions.checkNotNull(transferListener);
    upstream.addTransferListener(transferListener);
  }

  /**
   * The upstream must be opened and closed by its owner; this wrapper only reads from it.
   */
  @Override
  public long open(DataSpec dataSpec) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void close() {
    throw new UnsupportedOperationException();
  }

  @Override
  public int read2(byte[] buffer, int offset, int readLength) throws IOException {
    // A used-up chunk means the size byte and its block come next, before any more data.
    if (bytesRemaining == 0) {
      if (!readNextChunk()) {
        return -1;
      }
      bytesRemaining = chunkSize;
    }

    // Perform a partial read on the currently read chunk.
    int bytesRead = upstream.read2(buffer, offset, Math.min(bytesRemaining, readLength));
    if (bytesRead != -1) {
      bytesRemaining -= bytesRead;
    }
    return bytesRead;
  }

  /**
   * Reads the size-prefixed block that follows a chunk and passes it to
   * {@link Listener#onChunk(ParsableByteArray)} without its trailing zero padding.
   *
   * @return {@code false} if the upstream ended, otherwise {@code true}
   * @throws IOException If the block could not be read.
   */
  private boolean readNextChunk() throws IOException {
    if (upstream.read2(buffer, 0, 1) == -1) {
      return false;
    }

    // Masked to read the byte as unsigned, e.g. 0x03 gives 48 bytes; the most is 255 * 16 = 4080.
    int blockSize = (buffer[0] & 0xFF) * 16;
    if (blockSize == 0) {
      // No block follows this chunk.
      return true;
    }

    byte[] blockBuffer = new byte[blockSize];
    int bytesRead = 0;
    while (bytesRead < blockSize) {
      int read = upstream.read2(blockBuffer, bytesRead, blockSize - bytesRead);
      if (read == -1) {
        // If the upstream ends mid-block, the partial block is dropped and the end is reported.
        return false;
      }
      bytesRead += read;
    }

    // Exclude padding..
    while (blockSize > 0 && blockBuffer[blockSize - 1] == 0) {
      blockSize--;
    }

    // A block of only zeros trims to nothing and is not passed on.
    if (blockSize > 0) {
      listener.onChunk(new ParsableByteArray(blockBuffer, blockSize));
    }

    return true;
  }
}
