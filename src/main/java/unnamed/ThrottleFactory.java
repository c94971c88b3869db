/*
 * Zero-argument Kotlin lambda singleton; each invocation builds a new DelayedTrigger constructed
 * with 400L.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ThrottleFactory extends Lambda<DelayedTrigger> implements Function0<DelayedTrigger> {
   public static final ThrottleFactory INSTANCE = new ThrottleFactory();

   ThrottleFactory() {
      super(0);
   }

   @Override
   public final DelayedTrigger invoke() {
      return new DelayedTrigger(400L);
   }
}
