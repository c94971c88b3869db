/*
 * Kotlin function reference bound to a MigrationProgressViewHolder. Its invoke runs
 * MigrationProgressViewHolder.bindTitle on the bound receiver and returns Unit, so the holder can
 * reschedule its title swap as a plain Function0.
 */
package ru.pelraro.moosic.ui.migration;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

final class BindTitleAction extends FunctionReferenceImpl implements Function0 {
   BindTitleAction(Object receiver) {
      super(0, receiver, MigrationProgressViewHolder.class, "bindTitle", "bindTitle()V", 0);
   }

   @Override
   public Object invoke() {
      this.runAction();
      return Unit.INSTANCE;
   }

   public final void runAction() {
      MigrationProgressViewHolder.bindTitle((MigrationProgressViewHolder)this.receiver);
   }
}
