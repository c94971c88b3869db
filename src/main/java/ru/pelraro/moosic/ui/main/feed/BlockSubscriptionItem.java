/*
 * Defines a feed list block that promotes a subscription. A single shared Factory inflates the
 * item layout and wraps it in a SubscriptionViewHolder, and Data items carry that factory so the
 * list can build holders for them. On each bind the holder picks its title from the profile's
 * trial availability. A click on its button hides the mini player through the host and logs an
 * analytics event.
 */
package ru.pelraro.moosic.ui.main.feed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.uma.musicvl.R;

import unnamed.App2;
import unnamed.BaseViewHolder4;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemFeedSubscriptionBinding;
import unnamed.PlayerScreenHost;
import unnamed.TappableItem;
import unnamed.ViewHolderFactory;

public final class BlockSubscriptionItem {

    /**
     * One Factory instance serves the whole process; Companion.getFactory and every Data item hand
     * out this same object.
     */
    private static final Factory factory = new Factory();

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {}

        /**
         * The public constructor taking Kotlin's DefaultConstructorMarker only forwards to the
         * private one, and the marker value is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Factory getFactory() {
            return BlockSubscriptionItem.getFactory();
        }
    }

    public static final class Factory extends ViewHolderFactory {

        public Factory() {
            super(R.layout.item_feed_subscription);
        }

        @Override
        public BaseViewHolder4 createViewHolder(LayoutInflater inflater, ViewGroup parent, DataSourceCallback callback) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callback, "callback");
            ItemFeedSubscriptionBinding feedSubscriptionBinding = ItemFeedSubscriptionBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(feedSubscriptionBinding, "inflate(inflater, parent, false)");
            return new SubscriptionViewHolder(feedSubscriptionBinding, (PlayerScreenHost) callback);
        }
    }

    public static final class Data extends TappableItem {
        public Data() {
            // Every Data instance is tied to the shared factory, so all subscription blocks
            // inflate item_feed_subscription.
            super(BlockSubscriptionItem.Companion.getFactory(), null, 2, null);
        }
    }

    public static final class SubscriptionViewHolder extends BaseViewHolder4 implements View.OnClickListener {

        private final ItemFeedSubscriptionBinding binding;

        private final PlayerScreenHost callback;

        public SubscriptionViewHolder(ItemFeedSubscriptionBinding binding, PlayerScreenHost callback) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(callback, "callback");
            this.binding = binding;
            this.callback = callback;
            binding.button.setOnClickListener(this);
            // The offer event is logged once per holder construction, not per bind, so a holder
            // rebound to new data does not log it again.
            App2.getAnalytics().getPurchaseEvents().trackOffer("feed");
        }

        @Override
        public void bind(Object data, int position) {
            Intrinsics.checkNotNullParameter(data, "data");
            super.bind(data, position);
            TextView titleView = this.binding.title;
            Resources resources;
            int textRes;
            // The title is chosen anew on every bind, so a change in trial availability shows the
            // next time the row is bound: with a trial available it reads feed_subscription_trial,
            // otherwise feed_subscription.
            if (App2.getProfileVersion().getSubscription().getSubscriptionSummary().isTrialAvailable()) {
                resources = getItemView().getResources();
                textRes = R.string.feed_subscription_trial;
            } else {
                resources = getItemView().getResources();
                textRes = R.string.feed_subscription;
            }
            titleView.setText(resources.getText(textRes));
        }

        @Override
        public void onClick(View view) {
            // Only clicks coming from the button are acted on; any other view passed in is
            // ignored.
            if (Intrinsics.areEqual(view, this.binding.button)) {
                this.callback.hideMiniPlayer();
                App2.getAnalytics().getPurchaseEvents().trackEvent("purchase_feed");
            }
        }
    }

    public static final Factory getFactory() {
        return factory;
    }
}
