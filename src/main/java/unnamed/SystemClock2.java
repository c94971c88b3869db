/*
 * Supplies the current wall-clock time in milliseconds since the Unix epoch.
 */
package unnamed;

public class SystemClock2 implements ActionSpec {
  @Override
  public long currentTime() {
    return System.currentTimeMillis();
  }
}
