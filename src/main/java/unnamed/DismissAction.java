/*
 * Stateless singleton Kotlin function: given an AuthListener, it checks the argument is not null,
 * calls its onIdle and returns Unit, so one shared INSTANCE serves every caller.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DismissAction extends Lambda implements Function1 {
   public static final DismissAction INSTANCE = new DismissAction();

   DismissAction() {
      super(1);
   }

   @Override
   public final Object invoke(Object o) {
      AuthListener listener = (AuthListener) o;
      Intrinsics.checkNotNullParameter(listener, "it");
      listener.onIdle();
      return Unit.INSTANCE;
   }
}
