/*
 * Renders playlist rows that carry a play/pause button. PlaylistListData wraps a PlaylistView and
 * a click target, and the Factory builds a PlaylistListHolder with the list callback cast to
 * PlaylistEventListener. bind passes the playlist to PlaylistViewHolder2, shows the button only
 * for a playlist that has tracks, and reports the row as shown. While attached the holder listens
 * to the player's void and position events, and those events, onReady and bind all rebind the
 * button under the same track-count rule. A click first reports the item position, then goes to a
 * callback chosen by which view was tapped.
 */
package ru.pelraro.moosic.ui.base.musiclist;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.PlaylistView;

import unnamed.App2;
import unnamed.BaseViewHolder4;
import unnamed.ClickTarget;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemShowTracker;
import unnamed.MusicPlayer;
import unnamed.PlayerTrackButton;
import unnamed.PlaylistEventListener;
import unnamed.PlaylistListItemBinding;
import unnamed.PlaylistViewHolder2;
import unnamed.TappableItem;
import unnamed.ViewCallbacks;
import unnamed.ViewHolderFactory;

public final class PlaylistListItem {

    /**
     * Static accessor for the private shared factory, read through Companion.getFactory.
     */
    public static final Factory access$getFactory$cp() {
        return factory;
    }

    public static final class Factory extends ViewHolderFactory {

        public Factory() {
            super(R.layout.playlist_list_item);
        }

        @Override
        public BaseViewHolder4 createViewHolder(LayoutInflater inflater, ViewGroup parent, DataSourceCallback callback) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callback, "callback");
            PlaylistListItemBinding binding = PlaylistListItemBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
            // The list callback must be a PlaylistEventListener; any other type throws
            // ClassCastException here.
            return new PlaylistListHolder(binding, (PlaylistEventListener) callback);
        }
    }

    /**
     * Not final, so it can be subclassed. Player listeners are added in onViewAttached() and removed in
     * onViewDetached(), so those calls must stay paired.
     */
    public static class PlaylistListHolder extends PlaylistViewHolder2 implements MusicPlayer.ReadyListener, MusicPlayer.PlayerStateListener, ViewCallbacks {
        /**
         * Kept so onClick can compare the tapped view with the container.
         */
        private final PlaylistListItemBinding playlistBinding;
        /**
         * Wraps the playPause ImageView; its button is both the click source and the view shown or
         * hidden by track count.
         */
        private final PlayerTrackButton playPauseButton;

        public PlaylistListHolder(PlaylistListItemBinding binding, PlaylistEventListener callback) {
            super(binding.getRoot(), callback);
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(callback, "callback");
            Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
            this.playlistBinding = binding;
            ImageView imageView = binding.playPause;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.playPause");
            this.playPauseButton = new PlayerTrackButton(imageView);

            // The button and the container both send clicks to onClick, which tells them apart by
            // view identity.
            this.playPauseButton.getButton().setOnClickListener(this);
            binding.container.setOnClickListener(this);
        }

        @Override
        public void bind(Object data, int position) {
            Intrinsics.checkNotNullParameter(data, "data");
            // The cast throws ClassCastException for any item that is not a PlaylistListData.
            PlaylistListData item = (PlaylistListData) data;
            super.bind(item.getData(), position);
            // The button appears only when the playlist has tracks: 3 tracks shows and binds it,
            // while 0 hides it with GONE so it takes no space.
            if (getPlaylist().getTracks() > 0) {
                this.playPauseButton.getButton().setVisibility(View.VISIBLE);
                this.playPauseButton.bind(getPlaylist());
            } else {
                this.playPauseButton.getButton().setVisibility(View.GONE);
            }

            // mask 4: the third argument takes its default value
            App2.getAnalytics().getTracker().onItemShown(item.getData(), getCallback().getSource(position), null);
        }

        @Override
        public void onViewAttached() {
            // Registers on two player events; onViewDetached removes both, and
            // onPlayerStateChanged and onReady handle them.
            App2.getPlayer().getVoidEvent().plusAssign(this);
            App2.getPlayer().getPositionEvent().plusAssign(this);
        }

        @Override
        public void onPlayerStateChanged(MusicPlayer.PlaybackAction action) {
            // Same guard as in bind: with no tracks the hidden button is left untouched.
            if (getPlaylist().getTracks() > 0) {
                this.playPauseButton.bind(getPlaylist());
            }
        }

        @Override
        public void restoreSavedState(Object obj) {
            ViewCallbacks.ViewCallbackDefaults.restoreSavedState(this, obj);
        }

        @Override
        public void onViewDetached() {
            App2.getPlayer().getVoidEvent().minusAssign(this);
            App2.getPlayer().getPositionEvent().minusAssign(this);
        }

        @Override
        public void onClick(View view) {
            getCallback().onItemClick(getDataPosition());
            // The container goes to the download callback, the play button to the tracklist menu
            // callback, and the whole row opens the playlist.
            if (Intrinsics.areEqual(view, this.playlistBinding.container)) {
                getCallback().onPlaylistDownloadClick(getPlaylist(), getDataPosition());
            } else if (Intrinsics.areEqual(view, this.playPauseButton.getButton())) {
                getCallback().onTracklistMenuClick(getPlaylist(), getDataPosition());
            } else if (Intrinsics.areEqual(view, getItemView())) {
                if (!getCallback().isMusicLocked()) {
                    // Mask 4 means the third argument takes its default, so the null passed here is
                    // ignored; the row's position gives the click its source. Nothing opens while
                    // music is locked.
                    PlaylistEventListener.Defaults.onPlaylistClickWithDefaults(getCallback(), getPlaylist(), getDataPosition(), null, 4, null);
                }
            }
        }

        @Override
        public Parcelable getSavedState() {
            return ViewCallbacks.ViewCallbackDefaults.getSavedState(this);
        }

        /**
         * Rebinds the button once the player reports ready, under the same track-count rule as
         * bind.
         */
        @Override
        public void onReady() {
            if (getPlaylist().getTracks() > 0) {
                this.playPauseButton.bind(getPlaylist());
            }
        }
    }

    /**
     * List item wrapping one playlist and the click target for taps on it.
     */
    public static final class PlaylistListData extends TappableItem {
        private final PlaylistView data;

        public PlaylistListData(PlaylistView data, ClickTarget tap) {
            super(PlaylistListItem.companion.getFactory(), tap);
            Intrinsics.checkNotNullParameter(data, "data");
            Intrinsics.checkNotNullParameter(tap, "tap");
            this.data = data;
        }

        /**
         * Synthetic default-argument constructor: if bit 2 of the mask is set, the tap falls back
         * to ClickTarget.None, so mask 2 gives None whatever clickTarget holds, and mask 0 keeps
         * the value passed.
         */
        public PlaylistListData(PlaylistView playlistView, ClickTarget clickTarget, int mask, DefaultConstructorMarker marker) {
            this(playlistView, ((mask & 2) != 0 ? ClickTarget.None : clickTarget));
        }

        public final PlaylistView getData() {
            return this.data;
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Factory getFactory() {
            return PlaylistListItem.access$getFactory$cp();
        }
    }

    /**
     * Created before the companion, since static fields initialise in textual order.
     */
    private static final Factory factory = new Factory();

    public static final Companion companion = new Companion(null);
}
