/*
 * Shows a list of settings items in a RecyclerView, one row per item, and chooses each row's
 * layout from the item's type. getItemViewType returns the item's type value, and
 * onCreateViewHolder treats that value as a layout resource id. It inflates that layout and picks
 * the matching view holder, and onBindViewHolder then hands the item at each position to its
 * holder. The inflater is created in onAttachedToRecyclerView from the RecyclerView's context, so
 * rows can be created only after the adapter is attached or setInflater is called.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.uma.musicvl.R;

import java.util.List;

import ru.pelraro.moosic.ui.settings.LifecycleAdapter;
import ru.pelraro.moosic.ui.settings.LogoutHolder;

public final class SettingsAdapter extends LifecycleAdapter<BaseItemViewHolder<?>> {

    private final List<SettingsItem> settingsItems;
    /**
     * Set from outside or on attach, and read through getInflater, which throws while this field
     * is still null.
     */
    public LayoutInflater inflater;

    public SettingsAdapter(final List<? extends SettingsItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        // The caller's list is stored by reference, not copied, so later changes to that list show
        // in the adapter; the cast only widens the element type.
        settingsItems = (List<SettingsItem>) items;
    }

    public final LayoutInflater getInflater() {
        final LayoutInflater inflater = this.inflater;
        if (inflater != null) {
            return inflater;
        }
        // This call always throws UninitializedPropertyAccessException, so the null return below
        // is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("inflater");
        return null;
    }

    public final List<SettingsItem> getItems() {
        return this.settingsItems;
    }

    @Override
    public void onBindViewHolder(final BaseItemViewHolder<?> baseItemViewHolder, final int n) {
        Intrinsics.checkNotNullParameter(baseItemViewHolder, "holder");
        ((BaseItemViewHolder) baseItemViewHolder).bind(this.settingsItems.get(n));
    }

    @Override
    public BaseItemViewHolder<?> onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The view type doubles as the layout to inflate; attachToRoot is false because the
        // RecyclerView adds the row view itself.
        final View inflate = this.getInflater().inflate(n, viewGroup, false);
        // Example: an item whose type is R.layout.item_settings_logout inflates that layout and
        // gets a LogoutHolder.
        switch (n) {
            // A type with no matching case throws, so each new item type needs both its layout and
            // a case here.
            default: {
                throw new IllegalStateException("Unsupported view type");
            }
            case R.layout.item_settings_version: {
                // Each case asserts that the inflated view is non-null before giving it to the
                // holder.
                Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
                return new VersionViewHolder(inflate);
            }
            case R.layout.item_settings_vk_passport: {
                Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
                return new VkPassportViewHolder(inflate);
            }
            case R.layout.item_settings_text: {
                Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
                return new TextViewHolder(inflate);
            }
            case R.layout.item_settings_switch: {
                Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
                return new SwitchViewHolder(inflate);
            }
            case R.layout.item_settings_subscription_info: {
                Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
                return new SubscriptionViewHolder(inflate);
            }
            case R.layout.item_settings_spinner: {
                Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
                return new SpinnerViewHolder(inflate);
            }
            case R.layout.item_settings_selectable: {
                Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
                return new PlayerActionViewHolder(inflate);
            }
            case R.layout.item_settings_radiogroup: {
                Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
                return new RadioGroupViewHolder(inflate);
            }
            case R.layout.item_settings_notifications_disabled_message: {
                Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
                return new NotificationsDisabledViewHolder(inflate);
            }
            case R.layout.item_settings_logout: {
                Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
                return new LogoutHolder(inflate);
            }
            case R.layout.item_settings_header: {
                Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
                return new TextItemViewHolder(inflate);
            }
            case R.layout.item_settings_clickable_big: {
                Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
                return new ActionItemViewHolder(inflate);
            }
            case R.layout.item_settings_clickable: {
                Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
                return new AlbumViewHolder(inflate);
            }
            case R.layout.item_settings_clear_cache: {
                Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
                return new TrackFileSizeViewHolder(inflate);
            }
            case R.layout.item_empty: {
                Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
                return new EmptyViewHolder(inflate);
            }
        }
    }

    public final void setInflater(final LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "<set-?>");
        this.inflater = inflater;
    }

    @Override
    public int getItemViewType(int n) {
        // The item's type is returned unchanged and must be one of the layout ids handled in
        // onCreateViewHolder.
        return settingsItems.get(n).getType();
    }

    @Override
    public int getItemCount() {
        return settingsItems.size();
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        // The inflater comes from the RecyclerView's context, so rows inflate with that context's
        // resources and theme.
        final LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(recyclerView.context)");
        this.setInflater(from);
    }
}
