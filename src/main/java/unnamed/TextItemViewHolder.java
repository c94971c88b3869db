/*
 * Shows a settings header item as a title and an optional subtitle, through a view binding created
 * once per item view.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class TextItemViewHolder extends BaseItemViewHolder<SettingsHeaderItem> {
    private final TitleSubtitleBinding binding;

    public TextItemViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        TitleSubtitleBinding bind = TitleSubtitleBinding.bind(itemView);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");
        this.binding = bind;
    }

    @Override
    public void bind(SettingsHeaderItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        super.bind(item);
        this.binding.title.setText(item.getTitle());
        // A null subtitle hides the view with GONE, so it takes no layout space; setText still
        // runs with the null.
        this.binding.subtitle.setVisibility(item.getSubtitle() == null ? View.GONE : View.VISIBLE);
        this.binding.subtitle.setText(item.getSubtitle());
    }
}
