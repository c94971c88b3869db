/*
 * Kotlin one-argument lambda. When invoked with an AuthListener, it rejects null, calls onLogout
 * with the LogoutAction given at construction and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ReportInvoker extends Lambda implements Function1 {
   final LogoutAction target;

   ReportInvoker(LogoutAction target) {
      super(1);
      this.target = target;
   }

   public final Object invoke(Object item) {
      AuthListener listener = (AuthListener)item;
      Intrinsics.checkNotNullParameter(listener, "it");
      listener.onLogout(this.target);
      return Unit.INSTANCE;
   }
}
