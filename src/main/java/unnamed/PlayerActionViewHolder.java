package unnamed;

import android.view.View;

/**
 * Row for a player action. Its click handler and its visibility state both come from the bound
 * item.
 */
public final class PlayerActionViewHolder  extends BaseItemViewHolder<PlayerActionItem> {
    private final ItemPlayerActionBinding binding;
    /**
     * The action is read from the current item at click time, so rebinding changes what a click
     * does.
     */
    private static final void onItemClick(PlayerActionViewHolder this$0, View v ) {
        NullChecks.checkParameter(this$0, "this$0");
        ResultInvoker<Unit> action = ((PlayerActionItem)this$0.getItem()).getOnClick();
        if (action != null) {
            action.invoke();
        }
    }

    @Override public void bind3(PlayerActionItem item) {
        NullChecks.checkParameter(item, "item");
        super.bind3(item);
        // The title supplier is called again on every bind.
        binding.title.setText((CharSequence)item.getTitle().invoke());

        // Visibility 0 is VISIBLE and 8 is GONE. A null subtitle hides the view.
        binding.subtitle.setVisibility(item.getSubtitle()!=null ? 0 : 8);
        binding.subtitle.setText(item.getSubtitle());
        binding.indicator.setVisibility(!((Boolean)item.getIndicatorVisible().invoke()) ? 8 : 0);
        rootView.setEnabled(item.isEnabled());
    }

    public PlayerActionViewHolder(View itemView) {
        super(itemView);
        NullChecks.checkParameter(itemView, "itemView");
        ItemPlayerActionBinding binding = ItemPlayerActionBinding.bind(itemView);
        NullChecks.checkExpression(binding, "bind(itemView)");
        this.binding = binding;
        {
            // The listener is set once here. Each bind then only swaps the item it reads.
            itemView.setOnClickListener(w -> onItemClick(this, w));
        }
    }
}
