/*
 * Abstract base for events passed through a bridge messenger, holding a timestamp, an action name
 * and the messenger as fields assigned once at construction.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.vk.superapp.browser.internal.bridges.BridgeMessenger;

public abstract class BridgeEvent extends UtilityBase {
   private final long timestamp;
   private final String action;
   private final BridgeMessenger bridge;

   private BridgeEvent(long timestamp, String action, BridgeMessenger bridge) {
      super(null);
      this.timestamp = timestamp;
      this.action = action;
      this.bridge = bridge;
   }

   /**
    * Not final, so subclasses may report a different action than the stored one.
    */
   public String getAction() {
      return this.action;
   }

   public final BridgeMessenger getBridge() {
      return this.bridge;
   }

   // Constructor reachable from subclasses; the marker only distinguishes it from the private one
   public BridgeEvent(long timestamp, String action, BridgeMessenger bridge, DefaultConstructorMarker marker) {
      this(timestamp, action, bridge);
   }

   public final long getTimestamp() {
      return this.timestamp;
   }
}
