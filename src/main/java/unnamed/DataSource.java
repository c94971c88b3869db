package unnamed;

import java.io.IOException;

/**
 * Reads data from a resource.
 */
public interface DataSource {

  /**
   * Opens the source to read the data described by {@code dataSpec}.
   *
   * @param dataSpec Defines the data to be read.
   * @throws IOException If an error occurs opening the specified data.
   */
  void open(TrackDataSource dataSpec) throws IOException;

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
  int read3(byte[] buffer, int offset, int length) throws IOException;

  /**
   * Closes the instance.
   *
   * @throws IOException If an error occurs closing the source.
   */
  void close3() throws IOException, DataSourceException2;

  /**
   * Returns the length of the current resource in bytes.
   */
  long getLength();
}
