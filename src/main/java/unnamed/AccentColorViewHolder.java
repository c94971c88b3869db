package unnamed;

import android.view.View;

/** One accent colour of the accent radio group: its colour's name, with the badge on the accent in use. */
public final class AccentColorViewHolder extends BaseViewHolder<ThemeAccentItem> {
    private final ItemBinding binding;

    public AccentColorViewHolder(View itemView) {
        super(itemView);
        this.binding = ItemBinding.bind(itemView);
    }

    @Override
    public void bind(ThemeAccentItem item) {
        super.bind(item);
        this.binding.titleView.setText(item.getTheme().getColorName());
        this.binding.subtitleView.setVisibility(View.GONE);
        this.binding.badgeView.setVisibility(item.isSatisfied() ? View.VISIBLE : View.INVISIBLE);
    }
}
