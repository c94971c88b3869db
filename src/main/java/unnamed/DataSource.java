package unnamed;

import java.io.IOException;

/**
 * Reads data from a resource.
 */
public interface DataSource {

  /**
   * Closes the instance and releases {@code dataSource}.
   *
   * @param dataSource The data source that used this one.
   * @throws IOException If an error occurs closing the source.
   */
  void close(TrackDataSource dataSource) throws IOException;

  /**
   * Reads up to {@code length} bytes and stores them into {@code buffer}
   * starting at index {@code offset}.
   *
   * @param buffer Target array into which data should be written.
   * @param offset Start position in buffer from which data should be written.
   * @param length Maximum number of bytes to read.
   * @return The number of bytes read.
   * @throws IOException If an error occurs reading from the source.
   */
  int read(byte[] buffer, int offset, int length) throws IOException;

  /**
   * Opens the source to read its data.
   *
   * @throws IOException If an error occurs opening the data.
   */
  void open() throws IOException, DataSourceException2;

  /**
   * Returns the length of the current resource in bytes.
   */
  long getLength();
}
