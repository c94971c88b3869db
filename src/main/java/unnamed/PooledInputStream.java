/*
 * Keeps reusable stream wrappers in one shared queue. Obtain takes a wrapper from the queue or
 * makes a new one, then attaches the given stream. Every call is forwarded to that stream. Recycle
 * detaches the stream and puts the wrapper back for the next obtain.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

// Wraps a stream and records IOExceptions from reads and skips instead of throwing them.
public class PooledInputStream extends InputStream {
  private static final Queue<PooledInputStream> pool = v26.if__3(0);

  private IOException exception;
  private InputStream stream;

  PooledInputStream() {
  }

  public static PooledInputStream obtain(InputStream stream) {
    Queue<PooledInputStream> localPool = pool;

    PooledInputStream result;
    // The queue is shared by every caller, so each poll and offer holds its lock.
    synchronized (localPool) {
      result = localPool.poll();
    }

    if (result == null) {
      result = new PooledInputStream();
    }

    result.setStream(stream);
    return result;
  }

  void setStream(InputStream stream) {
    this.stream = stream;
  }

  @Override
  public int available() throws IOException {
    return this.stream.available();
  }

  /**
   * Recycle does not close the stream, so the caller must close it first if needed. After recycle
   * the stream field is null, and any further call on this wrapper throws NullPointerException.
   */
  public void recycle() {
    this.exception = null;
    this.stream = null;
    Queue<PooledInputStream> localPool = pool;
    synchronized (localPool) {
      localPool.offer(this);
    }
  }

  @Override
  public void close() throws IOException {
    this.stream.close();
  }

  @Override
  public void mark(int readlimit) {
    this.stream.mark(readlimit);
  }

  @Override
  public boolean markSupported() {
    return this.stream.markSupported();
  }

  @Override
  public int read() {
    try {
      return this.stream.read();
    } catch (IOException e) {
      this.exception = e;
      // The -1 looks the same as end of stream, so callers must check getException to tell a
      // failure apart.
      return -1;
    }
  }

  @Override
  public int read(byte[] buffer) {
    try {
      return this.stream.read(buffer);
    } catch (IOException e) {
      this.exception = e;
      return -1;
    }
  }

  @Override
  public int read(byte[] buffer, int byteOffset, int byteCount) {
    try {
      return this.stream.read(buffer, byteOffset, byteCount);
    } catch (IOException e) {
      this.exception = e;
      return -1;
    }
  }

  @Override
  public synchronized void reset() throws IOException {
    this.stream.reset();
  }

  public IOException getException() {
    return this.exception;
  }

  @Override
  public long skip(long byteCount) {
    try {
      return this.stream.skip(byteCount);
    } catch (IOException e) {
      this.exception = e;
      // A failed skip reports 0, which looks the same as skipping nothing.
      return 0L;
    }
  }
}
