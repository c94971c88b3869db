/*
 * A stream source with no samples: it is always ready, reports no error, skips nothing, and
 * answers every read by setting flag 4 on the buffer and returning -4.
 */
package unnamed;

public final class EmptySampleStream implements StreamSource {
  public EmptySampleStream() {
  }

  @Override
  public boolean isReady() {
    return true;
  }

  @Override
  public void maybeThrowError() {
  }

  @Override
  public int readData(FormatHolder formatHolder, AbstractEvent buffer, int readFlags) {
    buffer.setFlags(4);
    return -4;
  }

  @Override
  public int skipData(long positionUs) {
    return 0;
  }
}
