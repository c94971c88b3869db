/*
 * Shows one track of an updates-feed event. TrackItem wraps a TracklistItem with its tap target.
 * TrackViewHolder leaves track binding and click handling to DecoratedTrackViewHolder. It only
 * adds a background that closes off the block when the event factory has flagged the track as the
 * last row. The shared Factory inflates the track layout and passes the list callback to the
 * holder as a TrackMenuView.
 */
package ru.pelraro.moosic.ui.main.updates_feed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.TracklistItem;

import unnamed.BaseViewHolder4;
import unnamed.ClickTarget;
import unnamed.DataSourceCallback;
import unnamed.DecoratedTrackViewHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.TrackItemHolder;
import unnamed.TrackMenuView;
import unnamed.UpdatesFeedTrackBinding;
import unnamed.ViewHolderFactory;

public final class UpdatesFeedTrackItem {
    /**
     * The event factory builds one of these for each track it reads from an event, always with the
     * track tap target.
     */
    public static final class TrackItem extends TrackItemHolder {
        public TrackItem(TracklistItem data, ClickTarget tap) {
            super(UpdatesFeedTrackItem.companion.getFactory(), data, tap);
            Intrinsics.checkNotNullParameter(data, "data");
            Intrinsics.checkNotNullParameter(tap, "tap");
        }
    }

    public static final class TrackViewHolder extends DecoratedTrackViewHolder {
        private final UpdatesFeedTrackBinding binding;

        public TrackViewHolder(UpdatesFeedTrackBinding binding, TrackMenuView callback) {
            super(binding.getRoot(), callback);
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(callback, "callback");
            Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
            this.binding = binding;
            // The row, the title and the menu button all report to this holder, so the base
            // holder's click handling receives taps on any of the three.
            binding.getRoot().setOnClickListener(this);
            binding.trackTitle.setOnClickListener(this);
            binding.menuButton.setOnClickListener(this);
        }

        @Override
        public void bind2(Object data, int position) {
            Intrinsics.checkNotNullParameter(data, "data");
            TrackItem item = (TrackItem) data;
            // Unlike the other feed rows, the base holder is bound with the track itself rather
            // than with the wrapping item.
            super.bind2(item.getTrack(), position);

            // The background is set on every bind, so a recycled holder that showed a flagged last
            // row returns to the plain background. The event factory flags a track only when it is
            // the final content row and no "view all" footer follows.
            int res = item.isFlagged() ? R.drawable.bg_update_event_track_last : R.drawable.bg_update_event_track;
            binding.getRoot().setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(), res));
        }
    }

    public static final class Factory extends ViewHolderFactory {
        public Factory() {
            super(R.layout.item_updates_event_track);
        }

        @Override
        public BaseViewHolder4 createViewHolder(LayoutInflater inflater, ViewGroup parent, DataSourceCallback callback) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callback, "callback");
            UpdatesFeedTrackBinding binding = UpdatesFeedTrackBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
            // The list callback is cast to TrackMenuView, so it must implement that type.
            return new TrackViewHolder(binding, (TrackMenuView) callback);
        }
    }

    public static final Companion companion = new Companion(null);

    private static final Factory factory = new Factory();

    public static final Factory getFactory() {
        return factory;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Factory getFactory() {
            return UpdatesFeedTrackItem.getFactory();
        }
    }
}
