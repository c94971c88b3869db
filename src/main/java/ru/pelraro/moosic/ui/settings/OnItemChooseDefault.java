/*
 * No-op choice callback used as the radio group adapter's default listener. Choosing an item
 * before a listener is set only checks that the item is non-null and does nothing else.
 */
package ru.pelraro.moosic.ui.settings;

import kotlin.jvm.functions.Function1;
import unnamed.Gate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class OnItemChooseDefault extends Lambda implements Function1 {
   public static final OnItemChooseDefault instance = new OnItemChooseDefault();

   OnItemChooseDefault() {
      super(1);
   }

   @Override
   public Object invoke(Object item) {
      this.choose((Gate)item);
      return Unit.INSTANCE;
   }

   public final void choose(Gate item) {
      Intrinsics.checkNotNullParameter(item, "it");
   }
}
