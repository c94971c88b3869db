/*
 * Binds a player action item to its row: title, optional subtitle, indicator and enabled state. A
 * click on the row runs the item's optional onClick callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class PlayerActionViewHolder  extends BaseItemViewHolder<PlayerActionItem> {
    private final ItemPlayerActionBinding binding;
    private static final void onItemClick(PlayerActionViewHolder this$0, View v ) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The item is fetched when the click happens, not when the listener is set; a null
        // callback makes the click do nothing.
        Function0<Unit> action = this$0.getItem().getOnClick();
        if (action != null) {
            action.invoke();
        }
    }

    @Override public void bind(PlayerActionItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        super.bind(item);
        binding.title.setText((CharSequence)item.getTitle().invoke());

        // The subtitle is hidden when null and shown otherwise; the title and indicator come from
        // functions evaluated again on each bind.
        binding.subtitle.setVisibility(item.getSubtitle()!=null ? View.VISIBLE : View.GONE);
        binding.subtitle.setText(item.getSubtitle());
        binding.indicator.setVisibility(!item.getIndicatorVisible().invoke() ? View.GONE : View.VISIBLE);
        itemView.setEnabled(item.isEnabled());
    }

    public PlayerActionViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        ItemPlayerActionBinding binding = ItemPlayerActionBinding.bind(itemView);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(itemView)");
        this.binding = binding;
        {
            itemView.setOnClickListener(w -> onItemClick(this, w));
        }
    }
}
