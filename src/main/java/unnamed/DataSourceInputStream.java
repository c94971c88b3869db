package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Bridges {@link DataSource2} implementations to {@link java.io.InputStream}, allowing data
 * obtained from a {@link DataSource2} to be read using a standard {@code InputStream}.
 */
public final class DataSourceInputStream extends InputStream {

  private final DataSpec dataSpec;
  private final DataSource2 dataSource;
  private final byte[] singleByte;

  private boolean opened;
  private boolean closed;
  private long bytesRead;

  /**
   * @param dataSource The underlying data source.
   * @param dataSpec Specifies the data to be input from the stream.
   */
  public DataSourceInputStream(DataSource2 dataSource, DataSpec dataSpec) {
    this.dataSource = dataSource;
    this.dataSpec = dataSpec;
    opened = false;
    closed = false;
    singleByte = new byte[1];
  }

  @Override
  public void close() throws IOException {
    // Close runs at most once. It also closes the source if the stream was never opened.
    if (!closed) {
      dataSource.close();
      closed = true;
    }
  }

  /**
   * Opens the stream. If not called explicitly, this method will be called by the first call
   * to {@link #read()}. Hence it is not necessary to call this method if other methods on this
   * class will be used.
   *
   * @throws IOException If an error occurs opening the source.
   */
  public void open() throws IOException {
    maybeOpen();
  }

  // InputStream implementation.

  @Override
  public int read() throws IOException {
    // Masks to 0..255 so -1 stays free to signal end of stream. For example, byte -1 (0xFF)
    // returns 255.
    return read(singleByte) != -1 ? ((int) singleByte[0])  & 0xFF : -1;
  }

  @Override
  public int read(byte[] buffer) throws IOException {
    return read(buffer, 0, buffer.length);
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws IOException {
    // Reading after close fails the state check instead of reaching the closed source.
    Assertions.checkState(!closed);
    // Opens lazily, so the first read calls dataSource.open with dataSpec.
    maybeOpen();
    int read = dataSource.read(buffer, offset, length);
    if (read == -1) {
      return -1;
    }
    // Only counts successful reads. The -1 end-of-stream result is never added.
    bytesRead += read;
    return read;
  }

  // Internal methods.

  private void maybeOpen() throws IOException
  {
    // Guards against opening the same source twice when open() and read() are both used.
    if (opened) {
      return;
    }
    dataSource.open(dataSpec);
    opened = true;
  }
}
