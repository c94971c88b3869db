/*
 * Builds the list header row for a playlist. PlaylistHeaderData wraps a PlaylistView and points at
 * the shared Factory, which inflates the item_my_playlist_header layout into a
 * PlaylistHeaderViewHolder. The holder shows a play button only for playlists that have tracks.
 * While attached, it rebinds that button on player ready and state events. Clicks are logged as
 * promo events and forwarded to the PlaylistEventListener, which the factory obtains by casting
 * its callback.
 */
package ru.pelraro.moosic.ui.base.musiclist;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.PlaylistView;

import unnamed.Analytics;
import unnamed.App2;
import unnamed.BaseViewHolder4;
import unnamed.ClickTarget;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MusicPlayer;
import unnamed.PlayerTrackButton;
import unnamed.PlaylistEventListener;
import unnamed.PlaylistHeaderBinding;
import unnamed.PlaylistViewHolder2;
import unnamed.TappableItem;
import unnamed.ViewCallbacks;
import unnamed.ViewHolderFactory;

public final class MyPlaylistHeaderItem {

    public static final class Factory extends ViewHolderFactory {

        public Factory() {
            super(R.layout.item_my_playlist_header);
        }

        @Override
        public BaseViewHolder4 createViewHolder(LayoutInflater inflater, ViewGroup parent, final DataSourceCallback callback) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callback, "callback");
            PlaylistHeaderBinding inflate = PlaylistHeaderBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");
            // The callback must implement PlaylistEventListener, because the cast fails otherwise.
            return new PlaylistHeaderViewHolder(inflate, (PlaylistEventListener) callback);
        }
    }

    public static class PlaylistHeaderViewHolder extends PlaylistViewHolder2 implements MusicPlayer.ReadyListener, MusicPlayer.PlayerStateListener, ViewCallbacks {
        private final PlaylistHeaderBinding binding;
        private final PlayerTrackButton playButton;

        public PlaylistHeaderViewHolder(PlaylistHeaderBinding binding, PlaylistEventListener callback) {
            super(binding.getRootView(), callback);
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(callback, "callback");
            Intrinsics.checkNotNullExpressionValue(binding.getRootView(), "binding.root");
            this.binding = binding;
            ImageView playPause = binding.playPause;
            Intrinsics.checkNotNullExpressionValue(playPause, "binding.playPause");
            // Wraps the play/pause ImageView so that it can reflect the player's state for the
            // bound playlist.
            playButton = new PlayerTrackButton(playPause);
            playButton.getButton().setOnClickListener(this);
            binding.actionButton.setOnClickListener(this);
        }

        @Override
        public void bind2(Object obj, int i) {
            Intrinsics.checkNotNullParameter(obj, "data");
            // Casts the data to PlaylistHeaderData and binds its PlaylistView in the base holder,
            // which is where getPlaylist reads it from.
            super.bind2(((PlaylistHeaderData) obj).getPlaylist(), i);
            // A playlist with zero tracks gets a hidden play button that is never bound.
            if (getPlaylist().getTracks() > 0) {
                playButton.getButton().setVisibility(View.VISIBLE);
                playButton.bind(getPlaylist());
                return;
            }
            playButton.getButton().setVisibility(View.GONE);
        }

        @Override
        public void onViewAttached() {
            // Both ready and state events are subscribed here, and onViewDetached removes both, so the
            // calls must pair up.
            App2.getPlayer().getVoidEvent().plusAssign(this);
            App2.getPlayer().getPositionEvent().plusAssign(this);
        }

        @Override
        public void onPlayerStateChanged(MusicPlayer.PlaybackAction playbackAction) {
            // The same track guard as in bind2, so a hidden button is not rebound.
            if (getPlaylist().getTracks() > 0) {
                playButton.bind(getPlaylist());
            }
        }

        @Override
        public void restoreSavedState(Object obj) {
            ViewCallbacks.ViewCallbackDefaults.restoreSavedState(this, obj);
        }

        @Override
        public void onViewDetached() {
            // Removes the same two subscriptions that onViewAttached adds.
            App2.getPlayer().getVoidEvent().minusAssign(this);
            App2.getPlayer().getPositionEvent().minusAssign(this);
        }

        @Override
        public void onClick(View it) {
            // The action button routes to onPlaylistDownloadClick, and the play button routes to
            // onTracklistMenuClick after logging its events.
            if (Intrinsics.areEqual(it, binding.actionButton)) {
                App2.getAnalytics().getPromoEvents().trackPlaylistHeader(ClickTarget.promo_menu, true);
                getCallback().onPlaylistDownloadClick(getPlaylist(), getDataPosition());
            } else if (Intrinsics.areEqual(it, playButton.getButton())) {
                App2.getAnalytics().getPromoEvents().trackPlaylistHeader(ClickTarget.promo_play, true);
                if (getPlaylist().isOldBoomPlaylist()) {
                    // An extra analytics event is sent only for playlists flagged by
                    // isOldBoomPlaylist, labelled with the playlist's server id as a string.
                    Analytics.sendEvent$default(App2.getAnalytics(), "LocalPlaylist.Play", 0L, null, String.valueOf(getPlaylist().getServerId()), 6, null);
                }
                getCallback().onTracklistMenuClick(getPlaylist(), getDataPosition());
            } else if (Intrinsics.areEqual(it, getItemView()) && !getCallback().isSelectionMode()) {
                PlaylistEventListener.Defaults.onPlaylistClickWithDefaults(getCallback(), getPlaylist(), 0, null, 6, null);
            }
        }

        @Override
        public Parcelable getSavedState() {
            return ViewCallbacks.ViewCallbackDefaults.getSavedState(this);
        }

        @Override
        public void onReady() {
            // Rebinds when the player becomes ready, using the same track guard as in bind2.
            if (getPlaylist().getTracks() > 0) {
                playButton.bind(getPlaylist());
            }
        }
    }

    public static final class PlaylistHeaderData extends TappableItem {
        private final PlaylistView playlist;

        public PlaylistHeaderData(PlaylistView playlist) {
            super(MyPlaylistHeaderItem.companion.getFactory(), null, 2, null);
            Intrinsics.checkNotNullParameter(playlist, "data");
            this.playlist = playlist;
        }

        public final PlaylistView getPlaylist() {
            return playlist;
        }
    }

    public static final Factory getFactory() {
        return factory;
    }

    /**
     * Companion.getFactory reads factory at call time, so the order of these two static fields
     * does not affect it.
     */
    public static final Companion companion = new Companion(null);
    private static final Factory factory = new Factory();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Factory getFactory() {
            return MyPlaylistHeaderItem.getFactory();
        }
    }
}
