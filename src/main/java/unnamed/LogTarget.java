/*
 * Lists the places log output can go, with companion helpers over lists of them. The default list
 * holds only NONE. A list counts as persistent when it includes FILE, CHUNK or LOGCAT. CONSOLE,
 * FILE_REMOVAL and NONE do not make it persistent.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public enum LogTarget {
   NONE,
   CONSOLE,
   FILE,
   FILE_REMOVAL,
   LOGCAT,
   CHUNK;

   public static final Companion Companion = new Companion(null);

   public static final class Companion {
      private Companion() {
      }

      /**
       * Constructor taking Kotlin's DefaultConstructorMarker. It delegates to the private one and
       * is used for the static Companion instance.
       */
      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }

      public final List<LogTarget> getDefaultTargets() {
         return CollectionsKt.listOf(new LogTarget[]{LogTarget.NONE});
      }

      public final boolean containsPersistentTarget(List<? extends LogTarget> targets) {
         Intrinsics.checkNotNullParameter(targets, "targets");
         return this.containsTarget(targets, LogTarget.FILE) || this.containsTarget(targets, LogTarget.CHUNK) || this.containsTarget(targets, LogTarget.LOGCAT);
      }

      public final boolean containsTarget(List<? extends LogTarget> targets, LogTarget target) {
         Intrinsics.checkNotNullParameter(targets, "targets");
         Intrinsics.checkNotNullParameter(target, "target");
         Iterator<? extends LogTarget> iterator = targets.iterator();

         Object element;
         // Linear scan that stops at the first element identical to target. Running out of
         // elements leaves element null.
         do {
            if (!iterator.hasNext()) {
               element = null;
               break;
            }

            element = iterator.next();
         } while((LogTarget)element != target);

         // After the loop, element is either target or null. Since target was checked non-null, an
         // empty list or a missing target gives false.
         return Intrinsics.areEqual(element, target);
      }
   }
}
