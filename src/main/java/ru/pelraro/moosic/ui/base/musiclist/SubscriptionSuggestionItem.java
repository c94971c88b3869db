/*
 * Shows a subscription suggestion row with a subscribe button and a dismiss button. Data holds no
 * state and points at the shared Factory, which builds the holder through the inflating
 * constructor and casts the list callback to PlayerScreenHost. The constructor wires both buttons,
 * logs a purchase background show event for "profile", and when Google Play is unavailable hides
 * the dismiss button and pads the container. Subscribe hides the mini player and logs
 * "purchase_profile"; dismiss shows the mini player again.
 */
package ru.pelraro.moosic.ui.base.musiclist;

import unnamed.DimenUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.uma.musicvl.R;

import unnamed.App2;
import unnamed.BaseViewHolder4;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemSubscriptionSuggestionBinding;
import unnamed.PlayerScreenHost;
import unnamed.TappableItem;
import unnamed.ViewHolderFactory;

public final class SubscriptionSuggestionItem {

    /**
     * Static accessor for the private shared factory, read by Companion.getFactory.
     */
    public static final Factory access$getFactory$cp() {
        return factory;
    }

    public static final class Factory extends ViewHolderFactory {

        public Factory() {
            super(R.layout.item_subscription_suggestion);
        }

        @Override
        public BaseViewHolder4 createViewHolder(LayoutInflater inflater, ViewGroup parent, DataSourceCallback callback) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callback, "callback");
            // The list callback must be a PlayerScreenHost; inflation is left to the holder's
            // convenience constructor.
            return new SubscriptionSuggestionHolder(inflater, parent, (PlayerScreenHost) callback);
        }
    }

    public static final class SubscriptionSuggestionHolder extends BaseViewHolder4 implements View.OnClickListener {
        private final ItemSubscriptionSuggestionBinding binding;
        private final PlayerScreenHost callback;

        public SubscriptionSuggestionHolder(LayoutInflater inflater, ViewGroup parent, PlayerScreenHost callback) {
            // Inflates the binding without attaching it to the parent, then defers to the binding
            // constructor.
            this(ItemSubscriptionSuggestionBinding.inflate(inflater, parent, false), callback);
        }

        public SubscriptionSuggestionHolder(ItemSubscriptionSuggestionBinding binding, PlayerScreenHost callback) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(callback, "callback");
            Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
            this.binding = binding;
            this.callback = callback;

            binding.subscribeButton.setOnClickListener(this);
            binding.dismissButton.setOnClickListener(this);
            // Logged when the holder is constructed, not on bind, so a holder recycled for another
            // Data logs nothing more.
            App2.getAnalytics().getPurchaseEvents().trackPurchaseBackgroundShow("profile");

            // Without Google Play the dismiss button is removed and the container gets vertical
            // padding in its place.
            if (!App2.getDataManager().getSubscriptionManager().isGooglePlayAvailable()) {
                binding.dismissButton.setVisibility(View.GONE);
                // Converts 24 dp to pixels and truncates: at density 2.0 this is 48 px; left and
                // right padding become 0, overriding any layout value.
                int sugestionsMarginPx = (int) DimenUtils.dpToPx(this.getItemView().getContext().getResources(), 24.0f);
                binding.container.setPadding(0, sugestionsMarginPx, 0, sugestionsMarginPx);
            }
        }

        @Override
        public void bind(Object data, int position) {
            Intrinsics.checkNotNullParameter(data, "data");
            // Any other item type is rejected, with the item's string form as the exception
            // message.
            if (!(data instanceof Data)) {
                throw new ClassCastException(String.valueOf(data));
            }
            super.bind(data, position);
        }

        @Override
        public void onClick(View v) {
            // Clicks on any view other than the two buttons are ignored.
            if (Intrinsics.areEqual(v, this.binding.subscribeButton)) {
                this.callback.hideMiniPlayer();
                App2.getAnalytics().getPurchaseEvents().trackEvent("purchase_profile");
            } else if (Intrinsics.areEqual(v, this.binding.dismissButton)) {
                this.callback.showMiniPlayer();
            }
        }
    }

    public static final class Data extends TappableItem {

        public Data() {
            // Calls the synthetic default-argument constructor with mask 2, so the null tap is
            // ignored and TappableItem's default click target applies.
            super(SubscriptionSuggestionItem.companion.getFactory(), null, 2, null);
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Factory getFactory() {
            return SubscriptionSuggestionItem.access$getFactory$cp();
        }
    }

    /**
     * Created before the companion, since static fields initialise in textual order.
     */
    private static final Factory factory = new Factory();

    public static final Companion companion = new Companion(null);
}
