/*
 * Shared no-argument function that always answers false, so a selectable settings row reports
 * unselected until another check replaces it.
 */
package ru.pelraro.moosic.ui.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class IsSelectedDefault extends Lambda<Boolean> implements Function0<Boolean> {
   public static final IsSelectedDefault instance = new IsSelectedDefault();

   IsSelectedDefault() {
      super(0);
   }

   @Override
   public final Boolean invoke() {
      return false;
   }
}
