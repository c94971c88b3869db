/*
 * Holder for a list row with a title, an optional subtitle and a switch. bind fills the text, sets
 * the switch from the item's checked supplier and applies its enabled state. User changes of the
 * switch go to the item's onCheckedChange callback, and clicking anywhere on the row toggles the
 * switch.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.CompoundButton;

public final class SwitchViewHolder extends BaseItemViewHolder<SwitchItem> implements CompoundButton.OnCheckedChangeListener {

    private final SwitchBinding binding;

    public SwitchViewHolder(View itemView) {
        super(itemView);
        SwitchBinding bind = SwitchBinding.bind(itemView);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");
        this.binding = bind;
        itemView.setOnClickListener(view -> SwitchViewHolder.toggleOnClick(SwitchViewHolder.this, view));
    }

    private static final void toggleOnClick(SwitchViewHolder this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Once bind has attached the listener, a toggle here reports through onCheckedChanged like
        // a direct tap.
        this$0.binding.switchControl.toggle();
    }

    private final void setEnabled(boolean value) {
        this.itemView.setClickable(value);
        this.binding.switchControl.setEnabled(value);
        this.binding.titleView.setEnabled(value);
        // A disabled row is forced unchecked with the listener detached, so the item's callback is
        // not told.
        if (!value) {
            this.binding.switchControl.setOnCheckedChangeListener(null);
            this.binding.switchControl.setChecked(false);
            this.binding.switchControl.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void bind(SwitchItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        super.bind(item);
        this.binding.titleView.setText(item.getTitle());
        this.binding.subtitleView.setVisibility(item.getSubtitle() == null ? View.GONE : View.VISIBLE);
        this.binding.subtitleView.setText(item.getSubtitle());
        // The listener is detached while the stored state is applied, so binding or recycling a
        // row is not reported as a user change.
        this.binding.switchControl.setOnCheckedChangeListener(null);
        this.binding.switchControl.setChecked(item.getChecked().invoke());
        this.binding.switchControl.setOnCheckedChangeListener(this);
        setEnabled(item.getEnabledState().invoke());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        getItem().getOnCheckedChange().invoke(Boolean.valueOf(isChecked));
    }
}
