package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Reads media data from an opened input stream.
 */
public interface Downloader2 {

  /** Factory for {@link Downloader2} instances. */
  public interface Factory {
    /**
     * Builds a Downloader2 that works with the given callback.
     */
    Downloader2 create(MediaDrmCallback baseMediaChunkOutput);
  }

  /**
   * Microseconds, the same unit seek takes for timeUs.
   */
  long getDurationUs();

  /**
   * Opens the stream for reading.
   *
   * @param dataReader The reader providing the data.
   * @param uri The uri of the data.
   * @param headers Headers of the loaded stream.
   * @param position Byte position from which the stream starts.
   * @param length The length of the opened stream in bytes.
   * @param listener The output receiving the read data.
   */
  void open(DataReader dataReader, Uri uri, Map<String, List<String>> headers,
            long position, long length, NoOpCallback listener)
      throws IOException;

  /**
   * Reads the next part of the opened stream.
   *
   * @param positionHolder Holder that can be set to request seeking to another position.
   */
  int read(PositionHolder positionHolder) throws IOException;

  /**
   * Unlike open and read, cancel and release declare no IOException.
   */
  void cancel();

  /**
   * @param bytePosition The position of the next read.
   * @param timeUs The time in microseconds of the next read.
   */
  void seek(long bytePosition, long timeUs);

  /**
   * May not throw checked I/O exceptions.
   */
  void release();

}
