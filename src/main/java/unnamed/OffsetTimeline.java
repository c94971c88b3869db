/*
 * Wraps another DataSource4 and moves its time axis by offsetUs: window times read out gain the
 * offset, while time lookups subtract it before delegating. init must run first, as every query
 * passes the wrapped source through Checks.checkNotNull, and release clears it.
 */
package unnamed;

import java.util.List;

public abstract class OffsetTimeline extends Timeline implements DataSource4 {

  private DataSource4 wrapped;
  private long offsetUs;

  public void init(long offset, DataSource4 wrapped, long offsetWindow) {
    this.timeUs = offset;
    this.wrapped = wrapped;
    // Long.MAX_VALUE means no explicit offset was given; fall back to the buffer time.
    this.offsetUs = offsetWindow == Long.MAX_VALUE ? offset : offsetWindow;
  }

  @Override
  public int getItemsCount() {
    return Checks.checkNotNull(wrapped).getItemsCount();
  }

  @Override
  public void release() {
    super.release();
    wrapped = null;
  }

  @Override
  public long getWindowAt(int position) {
    // Example: with offsetUs 1000, a wrapped window at 500 reads as 1500.
    return Checks.checkNotNull(wrapped).getWindowAt(position) + offsetUs;
  }

  @Override
  public int findWindowPosition(long value) {
    return Checks.checkNotNull(wrapped).findWindowPosition(value - offsetUs);
  }

  @Override
  public List<Cue> getItems(long timeUs) {
    return Checks.checkNotNull(wrapped).getItems(timeUs - offsetUs);
  }
}
