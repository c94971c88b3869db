/*
 * Makes the profile header row of the home list. A factory inflates the item_home_profile layout,
 * a view holder fills in the user's name, avatar and updates button, and a Data item ties rows to
 * that factory. Data gets the shared factory through the companion, so the list builds this holder
 * for it. A click on the profile area, settings or the updates button opens the matching screen
 * through the host's MainActivity, if there is one, and then logs a tap with the matching click
 * target.
 */
package ru.pelraro.moosic.ui.main.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.uma.musicvl.R;

import ru.pelraro.moosic.ui.main.MainActivity;

import unnamed.Analytics;
import unnamed.App2;
import unnamed.BaseViewHolder4;
import unnamed.ClickTarget;
import unnamed.DataSourceCallback;
import unnamed.ActivityHost2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemHomeProfileBinding;
import unnamed.TappableItem;
import unnamed.ViewHolderFactory;

public final class HomeProfileItem {
    public static final Companion companion = new Companion(null);
    /**
     * A single shared factory. Data reaches it through the companion.
     */
    private static final Factory factory = new Factory();

    public static final Factory getFactory() {
        return factory;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Factory getFactory() {
            return HomeProfileItem.getFactory();
        }
    }

    public static final class Factory extends ViewHolderFactory {

        public Factory() {
            super(R.layout.item_home_profile);
        }


        @Override
        public BaseViewHolder4 createViewHolder(LayoutInflater inflater, ViewGroup parent, DataSourceCallback callback) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callback, "callback");
            ItemHomeProfileBinding binding = ItemHomeProfileBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
            // The callback is cast to ActivityHost2, so a callback that does not implement it
            // makes this throw ClassCastException.
            return new ViewHolder(binding, (ActivityHost2) callback);
        }
    }

    public static final class ViewHolder extends BaseViewHolder4 implements View.OnClickListener {
        private final ItemHomeProfileBinding binding;
        private final ActivityHost2 activityHost;


        public ViewHolder(ItemHomeProfileBinding binding, ActivityHost2 callback) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(callback, "callback");
            ConstraintLayout root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            this.binding = binding;
            this.activityHost = callback;
            // All three views send clicks to this holder's onClick, which tells them apart by
            // comparing the clicked view.
            binding.clickArea.setOnClickListener(this);
            binding.settings.setOnClickListener(this);
            binding.updatesFeed.setOnClickListener(this);
        }


        @Override
        public void bind2(Object data, int position) {
            Intrinsics.checkNotNullParameter(data, "data");
            if (data instanceof Data) {
                super.bind2(data, position);
                this.binding.title.setText((new StringBuilder(App2.getProfileVersion().getPerson().getFirstName())).append(" ").append(App2.getProfileVersion().getPerson().getLastName()).toString());
                boolean feedMode;
                ImageView badge;
                // When the host has no MainActivity, the row acts as if it is not in feed mode.
                MainActivity mainActivity = this.activityHost.getMainActivity();
                if (mainActivity != null) {
                    feedMode = mainActivity.isFeedMode();
                } else {
                    feedMode = false;
                }

                // In feed mode the updates button and its
                // badge are removed. Otherwise the button shows, and the badge shows only while
                // the feature flag is on.
                if (feedMode) {
                    this.binding.updatesFeed.setVisibility(View.GONE);
                    this.binding.updatesFeedBadge.setVisibility(View.GONE);
                } else {
                    badge = this.binding.updatesFeedBadge;
                    this.binding.updatesFeed.setVisibility(View.VISIBLE);
                    int badgeVisibility;
                    // 0 and 8 are View.VISIBLE and View.GONE. The badge shows only when the
                    // updates feed manager reports new updates.
                    if (App2.getDataManager().getAppServices().getUpdatesFeedManager().hasNewUpdates()) {
                        badgeVisibility = 0;
                    } else {
                        badgeVisibility = 8;
                    }

                    badge.setVisibility(badgeVisibility);
                }

                // The avatar request is built from the profile photo, given 8.0f and both name
                // parts through setTags, and then started.
                App2.getPhotoCache().loadInto(this.binding.avatar, App2.getProfileVersion().getPhoto())
                        .setTags(8.0f, App2.getProfileVersion().getPerson().getFirstName(), App2.getProfileVersion().getPerson().getLastName())
                        .start();
            } else {
                ClassCastException exception = new ClassCastException(String.valueOf(data));

                throw exception;
            }
        }

        @Override
        public void onClick(View v) {
            // Each branch opens a screen only when the host still has a MainActivity, but the tap
            // is logged either way. A view other than these three returns before anything is
            // logged.
            Analytics.MainTapEvents mainTapEvents;
            ClickTarget clickTarget;
            if (Intrinsics.areEqual(v, this.binding.clickArea)) {
                MainActivity mainActivity = this.activityHost.getMainActivity();
                if (mainActivity != null) {
                    mainActivity.openProfile(App2.getProfileVersion().getPerson());
                }

                mainTapEvents = App2.getAnalytics().getMainTapEvents();
                clickTarget = ClickTarget.profile;

            } else if (Intrinsics.areEqual(v, this.binding.settings)) {
                MainActivity mainActivity = this.activityHost.getMainActivity();
                if (mainActivity != null) {
                    mainActivity.openSettings();
                }

                mainTapEvents = App2.getAnalytics().getMainTapEvents();
                clickTarget = ClickTarget.settings;

            } else {
                if (!Intrinsics.areEqual(v, this.binding.updatesFeed)) {
                    return;
                }
                MainActivity mainActivity = this.activityHost.getMainActivity();
                if (mainActivity != null) {
                    mainActivity.openFeedOrUpdates();
                }

                mainTapEvents = App2.getAnalytics().getMainTapEvents();
                clickTarget = ClickTarget.feed_following;
            }
            mainTapEvents.trackWidgetTap(clickTarget);
        }
    }

    public static final class Data extends TappableItem {

        public Data() {
            // Ties this row to the shared factory, so the list creates a
            // HomeProfileItem.ViewHolder for it.
            super(HomeProfileItem.companion.getFactory(), null, 2, null);
        }


    }
}
