/*
 * Two-state load status with a companion parser from strings.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum LoadState {
   WAITING,
   LOADED;
   public static final LoadState.Companion Companion = new LoadState.Companion((DefaultConstructorMarker)null);

   private LoadState() {
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Only the exact, case-sensitive string "loaded" maps to LOADED; every other non-null input,
       * including "Loaded", falls back to WAITING.
       */
      public final LoadState parse(String string) {
         Intrinsics.checkNotNullParameter(string, "string");
         LoadState state;
         if(Intrinsics.areEqual(string, "loaded")) {
            state = LoadState.LOADED;
         } else {
            state = LoadState.WAITING;
         }

         return state;
      }
   }
}
