/*
 * Builds a track row that shows an ordinal number next to the track. OrderedTrackData extends
 * TrackItemHolder with the number to display, and the shared Factory inflates the
 * item_track_ordered layout into an OrderedTrackViewHolder. The holder binds the track through
 * TrackViewHolder, writes the number, and dims it when the track is unavailable.
 */
package ru.pelraro.moosic.ui.base.musiclist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.TracklistItem;

import unnamed.BaseViewHolder4;
import unnamed.ClickTarget;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.TrackItemHolder;
import unnamed.TrackMenuView;
import unnamed.TrackOrderedItemBinding;
import unnamed.TrackViewHolder;
import unnamed.ViewHolderFactory;

public final class OrderedTrackItem {
    public static final class OrderedTrackData extends TrackItemHolder {
        private final int position;

        /**
         * The int is stored as the displayed number, not as an index into the list.
         */
        public OrderedTrackData(TracklistItem tracklistItem, int i, ClickTarget tap) {
            super(OrderedTrackItem.companion.getFactory(), tracklistItem, tap);
            Intrinsics.checkNotNullParameter(tracklistItem, "data");
            Intrinsics.checkNotNullParameter(tap, "tap");
            this.position = i;
        }

        public OrderedTrackData(TracklistItem track, int position, ClickTarget tap, int mask, DefaultConstructorMarker constructorMarker) {
            // Default-argument form: bit 2 of mask makes the number the track's own position plus
            // one, and bit 4 replaces tap with ClickTarget.None; for example, mask 2 with a track
            // at position 0 shows "1", and mask 6 applies both.
            this(track, ((mask & 2) != 0) ? track.getPosition() + 1 : position, ((mask & 4) != 0) ? ClickTarget.None : tap);
        }

        public final int getPosition() {
            return this.position;
        }
    }

    public static final class Factory extends ViewHolderFactory {
        public Factory() {
            super(R.layout.item_track_ordered);
        }

        @Override
        public BaseViewHolder4 createViewHolder(LayoutInflater inflater, ViewGroup parent, final DataSourceCallback callback) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callback, "callback");
            TrackOrderedItemBinding inflate = TrackOrderedItemBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");
            // The callback must implement TrackMenuView, because the cast fails otherwise.
            return new OrderedTrackViewHolder(inflate, (TrackMenuView) callback);
        }
    }

    public static final class OrderedTrackViewHolder extends TrackViewHolder {
        private final TrackOrderedItemBinding binding;

        public OrderedTrackViewHolder(TrackOrderedItemBinding binding, TrackMenuView callback) {
            super(binding.getRoot(), callback);
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(callback, "callback");
            Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
            this.binding = binding;
        }

        @Override
        public void bind2(Object data, int i) {
            Intrinsics.checkNotNullParameter(data, "data");
            OrderedTrackData orderedTrackData = (OrderedTrackData) data;
            // Binds the wrapped track in the base holder, and then the order label is filled in.
            super.bind2(orderedTrackData.getTrack(), i);
            binding.order.setText(String.valueOf(orderedTrackData.getPosition()));
            // An unavailable track's number is drawn at 0.3 alpha; otherwise it is drawn fully
            // opaque.
            binding.order.setAlpha(orderedTrackData.getTrack().getAvailable() ? 1.0f : 0.3f);
        }
    }

    public static final Factory getFactory() {
        return factory;
    }

    public static final Companion companion = new Companion(null);
    private static final Factory factory = new Factory();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Factory getFactory() {
            return OrderedTrackItem.getFactory();
        }
    }
}
