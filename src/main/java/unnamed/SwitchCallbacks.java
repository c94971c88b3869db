/*
 * Declares hooks for enable and disable events and four Boolean filter functions. DefaultImpls
 * supplies the static helper that resolves onEnabled's default argument before making the real
 * interface call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface SwitchCallbacks {
   void onDisabled(Function0<Boolean> callback);

   void onEnabled(Function0<Boolean> callback);

   void setAllowFilter(Function1<? super Boolean, Boolean> filter);

   void setBlockFilter(Function1<? super Boolean, Boolean> filter);

   void setHideFilter(Function1<? super Boolean, Boolean> filter);

   void setShowFilter(Function1<? super Boolean, Boolean> filter);

   public static final class DefaultImpls {
      // Bit 1 of the mask means the callback argument was omitted and defaults to null.
      public static void onEnabled(SwitchCallbacks callbacks, Function0 callback, int mask, Object superCall) {
         // A non-null superCall always throws UnsupportedOperationException. Otherwise, for
         // example, mask 1 replaces callback with null before calling callbacks.onEnabled.
         if (superCall == null) {
            if ((mask & 1) != 0) {
               callback = null;
            }

            callbacks.onEnabled(callback);
         } else {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openVkPayOpen");
         }
      }
   }
}
