/*
 * Builds a PlayerActionItem for a selectable settings row. It joins a selection check to the
 * title, subtitle, enabled state and click action inherited from ClickableBuilder. Unless
 * setSelected is called, the row reports unselected through the shared default.
 */
package ru.pelraro.moosic.ui.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PlayerActionItem;

public final class SelectableBuilder extends ClickableBuilder {
   private Function0<Boolean> isSelected;

   public SelectableBuilder() {
      this.isSelected = IsSelectedDefault.instance;
   }

   public final void setSelected(Function0<Boolean> isSelected) {
      Intrinsics.checkNotNullParameter(isSelected, "<set-?>");
      this.isSelected = isSelected;
   }

   @Override
   public PlayerActionItem build() {
      // The check function itself is passed, not its result, so the item can query selection
      // later.
      return new PlayerActionItem(this.getTitle(), this.getSubtitle(), this.isEnabled(), this.getOnClick(), this.isSelected);
   }
}
