/*
 * Shows one ThemeItem in a list row. The view binding is created once in the constructor, and bind
 * refreshes the title, subtitle and badge from each item.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ItemViewHolder extends BaseViewHolder<ThemeItem> {
   private final ItemBinding binding;

   public ItemViewHolder(View itemView) {
      super(itemView);
      Intrinsics.checkNotNullParameter(itemView, "itemView");
      ItemBinding itemBinding = ItemBinding.bind(itemView);
      Intrinsics.checkNotNullExpressionValue(itemBinding, "bind(itemView)");
      this.binding = itemBinding;
   }

   public void setBadgeVisible(boolean visible) {
      // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not shift when
      // the badge toggles.
      this.binding.badgeView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
   }

   @Override
   public void bind(ThemeItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      super.bind(item);
      this.binding.titleView.setText(item.getTitle());
      // A null subtitle hides the view with GONE, so it takes no space in the row.
      this.binding.subtitleView.setVisibility(item.getSubtitle() != null ? View.VISIBLE : View.GONE);
      this.binding.subtitleView.setText(item.getSubtitle());
      this.setBadgeVisible(item.isBadgeVisible());
   }
}
