/*
 * Reads a byte range of a local file through RandomAccessFile, for callers that call open, then
 * read2 repeatedly, then close. open seeks to the requested position and fixes how many bytes
 * remain; read2 caps each read by that count and reports progress to listeners; close releases the
 * file. Every failure surfaces as a FileDataSourceException carrying a numeric error code.
 */
package unnamed;

import android.net.Uri;
import android.system.ErrnoException;
import android.system.OsConstants;
import android.text.TextUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/** A data source for reading from a local file. */
public final class FileDataSource extends ObserverList {

  /** Thrown when opening, reading or closing a file fails. */
  public static class FileDataSourceException extends DataSourceException {

    public FileDataSourceException(Throwable cause, int errorCode) {
      super(cause, errorCode);
    }

    public FileDataSourceException(String message, Throwable cause, int errorCode) {
      super(message, cause, errorCode);
    }
  }

  private RandomAccessFile file;
  private Uri uri;
  private long bytesRemaining;
  private boolean opened;

  public FileDataSource() {
    super(false);
  }

  @Override
  public Uri getUri() {
    return uri;
  }

  @Override
  public long open(DataSpec dataSpec) throws FileDataSourceException {
    uri = dataSpec.uri;
    notifyAttached(dataSpec);
    // If openFile throws, opened stays false, so a later close sends no detached notice.
    file = openFile(uri);
    try {
      file.seek(dataSpec.position);
      // A length of -1 reads up to the end of the file.
      bytesRemaining = dataSpec.length == -1L ? file.length() - dataSpec.position : dataSpec.length;
    } catch (IOException e) {
      throw new FileDataSourceException(e, 2000);
    }
    // A position past the end with length -1 gives a negative count. Example: 500-byte file,
    // position 600, so -100, which raises error 2008.
    if (bytesRemaining < 0) {
      throw new FileDataSourceException(null, null, 2008);
    }

    // Set only after every check passes, so detached is only reported for an open that completed.
    opened = true;
    notifyPrepared(dataSpec);

    return bytesRemaining;
  }

  @Override
  public int read2(byte[] buffer, int offset, int readLength) throws FileDataSourceException {
    if (readLength == 0) {
      return 0;
    } else if (bytesRemaining == 0) {
      // End of input.
      return -1;
    }
    int bytesRead;
    try {
      // The int cast cannot overflow because the minimum is never larger than readLength.
      // RandomAccessFile returns -1 at end of file, and that value is passed straight back.
      bytesRead = Util.castNonNull(file).read(buffer, offset, (int) Math.min(bytesRemaining, readLength));
    } catch (IOException e) {
      throw new FileDataSourceException(e, 2000);
    }
    // Only positive counts reduce bytesRemaining, so a -1 result never changes it.
    if (bytesRead > 0) {
      bytesRemaining -= bytesRead;
      notifyUpdate(bytesRead);
    }
    return bytesRead;
  }

  @Override
  public void close() throws FileDataSourceException {
    uri = null;
    try {
      if (file != null) {
        file.close();
      }
    } catch (IOException e) {
      throw new FileDataSourceException(e, 2000);
    } finally {
      // Cleared even when close throws, so a second close does nothing.
      file = null;
      if (opened) {
        opened = false;
        notifyDetached();
      }
    }
  }

  private static RandomAccessFile openFile(Uri uri) throws FileDataSourceException {
    try {
      return new RandomAccessFile(Assertions.checkNotNull(uri.getPath()), "r");
    } catch (FileNotFoundException e) {
      // Uri.getPath excludes the query and fragment, so a path that held '?' or '#' is cut short
      // and is not found; this case gets its own code, 1004.
      if (!TextUtils.isEmpty(uri.getQuery()) || !TextUtils.isEmpty(uri.getFragment())) {
        throw new FileDataSourceException(String.format("uri has query and/or fragment, which are not supported. Did you call Uri.parse() on a string containing '?' or '#'? Use Uri.fromFile(new File(path)) to avoid this. path=%s,query=%s,fragment=%s",
                    uri.getPath(), uri.getQuery(), uri.getFragment()), e, 1004);
      }
      // On SDK 21 and up, a cause that is an ErrnoException with EACCES means permission denied
      // (2006); anything else means file not found (2005).
      throw new FileDataSourceException(e, Util.SDK_INT < 21 || !PermissionChecker.isPermissionDenied(e.getCause())
                      ? 2005
                      : 2006);
    } catch (SecurityException e) {
      throw new FileDataSourceException(e, 2006);
    } catch (RuntimeException e) {
      throw new FileDataSourceException(e, 2000);
    }
  }

  private static final class PermissionChecker {
    private static boolean isPermissionDenied(Throwable cause) {
      return cause instanceof ErrnoException
          && ((ErrnoException) cause).errno == OsConstants.EACCES;
    }
  }
}
