/*
 * Creates a fresh ElapsedRealtimeClock as primary and a SystemClock2 as secondary ActionSpec.
 */
package unnamed;

public abstract class ImplementationFactory {
  static ActionSpec createPrimary() {
    return new ElapsedRealtimeClock();
  }

  static ActionSpec createSecondary() {
    return new SystemClock2();
  }
}
