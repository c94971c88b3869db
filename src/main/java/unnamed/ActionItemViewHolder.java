/*
 * View holder for a settings row that binds a SettingsClickableItem2's title, optional subtitle
 * and action button visibility, and forwards row taps to the item's onClick callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class ActionItemViewHolder extends BaseItemViewHolder<SettingsClickableItem2> {
    private final ActionItemBinding binding;


    public ActionItemViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        ActionItemBinding bind = ActionItemBinding.bind(itemView);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");
        this.binding = bind;
        ActionItemViewHolder actionItemViewHolder = this;
        // The listener is set once here, but onItemClick reads getItem() at tap time, so after a
        // rebind the holder calls the current item's onClick; a null onClick makes the tap do
        // nothing.
        itemView.setOnClickListener(view -> onItemClick(actionItemViewHolder, view));
    }

    private static final void onItemClick(ActionItemViewHolder actionItemViewHolder, View view) {
        Intrinsics.checkNotNullParameter(actionItemViewHolder, "this$0");
        Function0<Unit> onClick = actionItemViewHolder.getItem().getOnClick();
        if (onClick != null) {
            onClick.invoke();
        }
    }


    @Override
    public void bind(SettingsClickableItem2 item) {
        Intrinsics.checkNotNullParameter(item, "item");
        super.bind(item);
        this.binding.title.setText(item.getTitle().invoke());
        this.binding.subtitle.setVisibility(item.getSubtitle() != null ? View.VISIBLE : View.GONE);
        this.binding.subtitle.setText(item.getSubtitle());
        // The button shows whenever onClick exists, but the row accepts taps only when onClick
        // exists and isEnabled() is true.
        this.binding.actionButton.setVisibility(item.getOnClick() != null ? View.VISIBLE : View.GONE);
        this.itemView.setEnabled(item.getOnClick() != null && item.isEnabled());
    }
}
