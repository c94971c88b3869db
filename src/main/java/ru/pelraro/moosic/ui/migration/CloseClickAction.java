/*
 * Kotlin function reference bound to a MigrationProgressViewHolder. Its invoke calls
 * MigrationProgressViewHolder.onCloseClick on the receiver, which dismisses the panel, and returns
 * Unit, so the auto-close timer can run it as a Function0.
 */
package ru.pelraro.moosic.ui.migration;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

final class CloseClickAction extends FunctionReferenceImpl implements Function0 {
   CloseClickAction(Object receiver) {
      super(0, receiver, MigrationProgressViewHolder.class, "onCloseClick", "onCloseClick()V", 0);
   }

   @Override
   public Object invoke() {
      this.runAction();
      return Unit.INSTANCE;
   }

   public final void runAction() {
      MigrationProgressViewHolder.onCloseClick((MigrationProgressViewHolder)this.receiver);
   }
}
