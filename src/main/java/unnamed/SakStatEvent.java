/*
 * Statistics event that pairs an auth screen with an event payload and a flag for storing it
 * immediately. Its equality and hash cover only these three values, so two events built from equal
 * arguments compare equal. The screen and the payload must be non-null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SakStatEvent implements Event2 {

  private final AuthScreen screen;
  private final StatEvents.EventPayload event;

  private final boolean storeImmediately;

  /**
   * Set to true in the only constructor, so isStored always returns true.
   */
  private final boolean enabled;

  @Override
  public boolean isStoreImmediately() {
    return this.storeImmediately;
  }

  @Override
  public boolean isStored() {
    return this.enabled;
  }

  public final StatEvents.EventPayload getEvent() {
    return this.event;
  }

  public final AuthScreen getScreen() {
    return this.screen;
  }

  public SakStatEvent(AuthScreen screen, StatEvents.EventPayload event, boolean storeImmediately) {
    Intrinsics.checkNotNullParameter(screen, "screen");
    Intrinsics.checkNotNullParameter(event, "event");
    this.screen = screen;
    this.event = event;
    this.storeImmediately = storeImmediately;
    this.enabled = true;
  }


  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof SakStatEvent)) {
      return false;
    } else {
      SakStatEvent other = (SakStatEvent)o;
      // Screens are compared by reference, not with equals.
      if (this.screen != other.screen) {
        return false;
      } else if (!Intrinsics.areEqual(this.event, other.event)) {
        return false;
      } else {
        // enabled is left out because it is the same for every instance.
        return this.isStoreImmediately() == other.isStoreImmediately();
      }
    }
  }

  
  public int hashCode() {
    int screenHash = this.screen.hashCode();
    int eventHash = this.event.hashCode();
    int storeFlag = this.isStoreImmediately() ? 1 : 0;
    // The storage flag adds 1 when true and 0 when false, on top of the 31-based combination of
    // the screen and event hashes.
    return ((screenHash * 31 + eventHash) * 31 + (storeFlag != 0 ? 1 : storeFlag));
  }

  
  public String toString() {
    return "SakStatEvent(screen=" + this.screen + ", event=" +
            this.event + ", storeImmediately=" + this.isStoreImmediately() + ")";
  }
}
