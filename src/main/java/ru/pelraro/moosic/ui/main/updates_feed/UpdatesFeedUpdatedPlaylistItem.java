/*
 * Shows the playlist-update card inside an updates-feed event, with the playlist's name, a
 * pluralized count of new tracks and a cover with rounded corners. UpdatedPlaylistItem carries the
 * playlist view and the count chosen by the event factory. UpdatedPlaylistViewHolder binds them
 * and forwards a tap on the cover, with the row position, to the playlist listener. The shared
 * Factory inflates the card layout and creates the holder, and the Companion forwards to it.
 */
package ru.pelraro.moosic.ui.main.updates_feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.PlaylistView;

import unnamed.App2;
import unnamed.BaseViewHolder4;
import unnamed.ClickTarget;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LayoutDimensions;
import unnamed.PlaylistEventListener;
import unnamed.TappableItem;
import unnamed.UpdatedPlaylistItemBinding;
import unnamed.ViewHolderFactory;

public final class UpdatesFeedUpdatedPlaylistItem {
    public static final class UpdatedPlaylistItem extends TappableItem {
        private final PlaylistView playlist;
        /**
         * The number of tracks read for the update event. The event factory caps it at five, one
         * more than the four content rows a playlist update can show.
         */
        private final int newTracksCount;

        public UpdatedPlaylistItem(PlaylistView data, int newTracksCount, ClickTarget tap) {
            super(UpdatesFeedUpdatedPlaylistItem.companion.getFactory(), tap);
            Intrinsics.checkNotNullParameter(data, "data");
            Intrinsics.checkNotNullParameter(tap, "tap");
            playlist = data;
            this.newTracksCount = newTracksCount;
        }

        public final PlaylistView getPlaylist() {
            return playlist;
        }

        public final int getNewTracksCount() {
            return newTracksCount;
        }
    }

    public static final class UpdatedPlaylistViewHolder extends BaseViewHolder4 implements View.OnClickListener {
        private final UpdatedPlaylistItemBinding binding;
        private final PlaylistEventListener callback;

        public UpdatedPlaylistViewHolder(UpdatedPlaylistItemBinding binding, PlaylistEventListener callback) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(callback, "callback");
            Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
            this.binding = binding;
            this.callback = callback;
            // Only the cover is clickable; taps elsewhere on the card are not handled.
            binding.cover.setOnClickListener(this);
        }

        @Override
        public void bind2(Object data, int position) {
            Intrinsics.checkNotNullParameter(data, "data");
            UpdatedPlaylistItem item = (UpdatedPlaylistItem) data;
            super.bind2(data, position);
            binding.playlistName.setText(item.getPlaylist().name());
            // The count is passed twice: once to choose the plural form and once as that form's
            // format argument.
            binding.playlistUpdatesInfo.setText(App2.getApp().getResources().getQuantityString(R.plurals.new_tracks, item.getNewTracksCount(), Integer.valueOf(item.getNewTracksCount())));

            App2.getPhotoCache().loadInto(binding.cover, item.getPlaylist().getCover())
                    .placeholderRes(R.drawable.ic_photo_64)
                    .setSize(new LayoutDimensions.Size(binding.cover.getLayoutParams().width, binding.cover.getLayoutParams().height))
                    .addTransform(App2.getLayoutDimensions().getUpdatesFeedCornerRadius(), App2.getLayoutDimensions().getUpdatesFeedCornerRadius())
                    .start();
        }

        @Override
        public void onClick(View view) {
            Object data = getData2();
            // Taps are ignored when no UpdatedPlaylistItem is bound or when it has no playlist.
            UpdatedPlaylistItem item = data instanceof UpdatedPlaylistItem ? (UpdatedPlaylistItem) data : null;
            if (item == null) {
                return;
            }
            PlaylistView playlist = item.getPlaylist();
            if (playlist == null) {
                return;
            }

            // Only a cover tap opens the playlist; it passes the playlist and this row's position
            // to the listener.
            if (Intrinsics.areEqual(view, binding.cover)) {
                PlaylistEventListener.Defaults.onPlaylistClickWithDefaults(callback, playlist, getDataPosition(), null, 4, null);
            }
        }
    }

    public static final Companion companion = new Companion(null);
    /**
     * All UpdatedPlaylistItem instances share this one Factory, which they reach through
     * companion.getFactory().
     */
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
            return UpdatesFeedUpdatedPlaylistItem.getFactory();
        }
    }

    public static final class Factory extends ViewHolderFactory {
        public Factory() {
            super(R.layout.item_updates_feed_updated_playlist);
        }

        @Override
        public BaseViewHolder4 createViewHolder(LayoutInflater inflater, ViewGroup parent, DataSourceCallback callback) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callback, "callback");
            UpdatedPlaylistItemBinding binding = UpdatedPlaylistItemBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
            return new UpdatedPlaylistViewHolder(binding, (PlaylistEventListener) callback);
        }
    }
}
