/*
 * Kotlin function reference with no arguments, bound to a MigrationProgressViewHolder receiver.
 * Its invoke calls MigrationProgressViewHolder.bindProgress on that receiver and returns Unit, so
 * the holder can run its progress refresh as a Function0.
 */
package ru.pelraro.moosic.ui.migration;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

final class BindProgressAction extends FunctionReferenceImpl implements Function0 {
   BindProgressAction(Object receiver) {
      super(0, receiver, MigrationProgressViewHolder.class, "bindProgress", "bindProgress()V", 0);
   }

   @Override
   public Object invoke() {
      this.runAction();
      return Unit.INSTANCE;
   }

   public final void runAction() {
      MigrationProgressViewHolder.bindProgress((MigrationProgressViewHolder)this.receiver);
   }
}
