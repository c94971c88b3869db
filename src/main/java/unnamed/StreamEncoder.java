/*
 * Copies an InputStream into a file through a 64 KiB buffer borrowed from a pool. isValid reports
 * whether the whole copy and the close succeeded; I/O failures are logged at debug level and yield
 * false.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamEncoder implements FileValidator<InputStream> {

  private final BitmapPool3 byteArrayPool;

  public StreamEncoder(BitmapPool3 byteArrayPool) {
    this.byteArrayPool = byteArrayPool;
  }

  @Override
  public boolean isValid(InputStream input, File file, DecodeOptions options) {
    OutputStream os = null;
    boolean success = false;
    byte[] buffer = byteArrayPool.get(65536, byte[].class);
    try {
      os = new FileOutputStream(file);
      int len = 0;
      while ((len = input.read(buffer)) != -1) {
        os.write(buffer, 0, len);
      }
      // Closing inside try makes a failing close count as a failure; the second close in finally
      // then has no effect.
      os.close();
      success = true;
    } catch (IOException e) {
      if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
        Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
      }
    } finally {
      if (os != null) {
        try {
          os.close();
        } catch (IOException e) {
          // Do nothing.
        }
      }
      // The buffer goes back to the pool on every path, while the input stream is left open for
      // the caller.
      byteArrayPool.put(buffer);
    }
    return success;
  }
}
